// Stand-in for the SDK's GroupManager: the groups as the stand-in cloud keeps them.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.standin.Cloud;

public class GroupManager {
    private static final GroupManager INSTANCE = new GroupManager();

    public static GroupManager getInstance() {
        return INSTANCE;
    }

    /** The live group, or null. */
    public GroupBean getGroupBean(long groupId) {
        return Cloud.read(() -> Cloud.get().groups.find(groupId));
    }
}
