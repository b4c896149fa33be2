// Stand-in for the SDK's room contract that RoomModel implements.
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface RoomContract {
    void renameRoom(String name, IResultCallback callback);

    void removeRoom(IResultCallback callback);

    void addDeviceToRoom(String deviceId, IResultCallback callback);

    void addGroupToRoom(Long groupId, IResultCallback callback);

    void removeDeviceFromRoom(String deviceId, IResultCallback callback);

    void removeGroupFromRoom(Long groupId, IResultCallback callback);

    void addDevicesToRoom(List<String> deviceIds, IResultCallback callback);

    void addGroupsToRoom(List<Long> groupIds, IResultCallback callback);

    void sortRoomItems(List<DeviceAndGroupInRoomBean> items, IResultCallback callback);

    void loadRoomDevices(Object tag, IResultCallback callback);

    void queryRoom(String countryCode, long regionId, ITuyaRoomResultCallback callback);
}
