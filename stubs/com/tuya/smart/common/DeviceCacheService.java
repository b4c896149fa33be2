// Stand-in for the SDK's device cache service, backed by the stand-in cloud's lights (it is also its own cache and data managers).
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.standin.Cloud;

public class DeviceCacheService {
    /** Mesh groups only, which the stand-in has not. */
    public DeviceCache getDeviceCache(long groupId) {
        return null;
    }

    public DeviceCacheService getDeviceCacheManager() {
        return this;
    }

    public DeviceCacheService getDataManager() {
        return this;
    }

    /** The client forgets a light it no longer has: its listener goes. */
    public void removeDevCache(String devId) {
        Cloud.get().lights.device(devId).unRegisterDevListener();
    }

    public RoomBean getDeviceRoomBean(String devId) {
        return Cloud.read(() -> Cloud.get().homes.roomOfLight(devId));
    }

    /** The live light. */
    public DeviceBean getDevRespBean(String devId) {
        return Cloud.read(() -> Cloud.get().lights.live(devId));
    }
}
