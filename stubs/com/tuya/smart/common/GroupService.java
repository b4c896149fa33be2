// Stand-in for the SDK's group service: its group cache is the stand-in cloud's live groups.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.GroupBean;

public class GroupService {
    public GroupService getGroupCache() {
        return this;
    }

    public GroupBean findGroup(Long groupId) {
        return GroupManager.getInstance().getGroupBean(groupId);
    }

    public GroupBean getGroup(Long groupId) {
        return findGroup(groupId);
    }
}
