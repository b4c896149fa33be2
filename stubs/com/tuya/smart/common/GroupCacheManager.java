// Stand-in for the SDK's group cache: copies of the stand-in cloud's groups, written back by updateGroupBean.
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.standin.Cloud;

public class GroupCacheManager {
    private static final GroupCacheManager INSTANCE = new GroupCacheManager();

    public static GroupCacheManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the group, or null. */
    public GroupRespBean getGroupBean(long groupId) {
        return Cloud.read(() -> {
            GroupBean group = Cloud.get().groups.find(groupId);
            if (group == null) return null;
            GroupRespBean bean = new GroupRespBean();
            bean.id = group.id;
            bean.name = group.name;
            return bean;
        });
    }

    public void updateGroupBean(GroupRespBean bean) {
        Cloud.write(() -> {
            GroupBean group = Cloud.get().groups.find(bean.id);
            if (group != null) group.name = bean.name;
        });
    }
}
