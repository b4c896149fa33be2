// Stand-in for the SDK's home data service: its relation manager mirrors group changes into the stand-in cloud's groups.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.standin.Cloud;

import java.util.List;

public class HomeDataService {
    public HomeDataService getRelationManager() {
        return this;
    }

    public void removeGroup(long groupId) {
        Cloud.write(() -> Cloud.get().groups.forget(groupId));
    }

    public void updateDeviceList(long groupId, List<String> devIds) {
        Cloud.write(() -> Cloud.get().groups.mirror(groupId, devIds));
    }

    public void addDevToGroup(long groupId, String devId) {
        Cloud.write(() -> {
            GroupBean group = Cloud.get().groups.find(groupId);
            if (group != null && !group.devIds.contains(devId)) group.devIds.add(devId);
        });
    }

    public void removeDevFromGroup(long groupId, String devId) {
        Cloud.write(() -> {
            GroupBean group = Cloud.get().groups.find(groupId);
            if (group != null) group.devIds.remove(devId);
        });
    }
}
