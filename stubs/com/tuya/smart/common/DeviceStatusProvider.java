// Stand-in for the SDK's device status provider that DeviceStatusChecker implements.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface DeviceStatusProvider {
    Boolean isDeviceAvailable(DeviceBean deviceBean, Boolean isLocalConnect);

    boolean isDeviceOnline(DeviceBean deviceBean, Boolean isLocalConnect);

    boolean isMeshCloudOnline(DeviceBean deviceBean);
}
