// Stand-in for the SDK's device manager: the stand-in cloud's live lights.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.standin.Cloud;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** The light the logged-in account sees, or null. */
    public DeviceBean getDevice(String devId) {
        return Cloud.get().getDeviceBean(devId);
    }
}
