// Stand-in for the SDK's GroupApi: group requests to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Groups;

import java.util.List;

public class GroupApi extends Business {
    private final long groupId;

    public GroupApi(long groupId) {
        this.groupId = groupId;
    }

    private static Groups groups() {
        return Cloud.get().groups;
    }

    public void renameGroup(String name, IResultCallback callback) {
        done(() -> groups().rename(groupId, name), callback);
    }

    public void dismissGroup(IResultCallback callback) {
        done(() -> groups().dismiss(groupId), callback);
    }

    public void publishDps(long groupId, String dps, IResultCallback callback) {
        done(() -> groups().publish(groupId, dps), callback);
    }

    /** Every mode goes through the cloud. */
    public void publishDps(long groupId, String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        publishDps(groupId, dps, callback);
    }

    public void updateDeviceList(List<String> devIds, IResultCallback callback) {
        done(() -> groups().setLights(groupId, devIds), callback);
    }

    public void addDevice(String devId, IResultCallback callback) {
        done(() -> groups().addLight(groupId, devId), callback);
    }

    public void removeDevice(String devId, IResultCallback callback) {
        done(() -> groups().removeLight(groupId, devId), callback);
    }
}
