/*
 * Reports whether a device is available and whether it is online, choosing a rule by device kind.
 * BLE mesh devices ask the registered mesh service. Zigbee, 433 and infrared sub-devices follow
 * their parent, found by mesh id. Other devices use a gateway record or their own cloud flag. One
 * shared instance is handed out through getInstance and keeps no state, so each answer comes from
 * the services and device cache at call time.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.enums.ActiveEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceStatusChecker implements DeviceStatusProvider {

    private static final String TAG = "TuyaDeviceOperate";

    private static final DeviceStatusChecker INSTANCE = new DeviceStatusChecker();

    private DeviceStatusChecker(){
    }

    @Override
    public Boolean isDeviceAvailable(DeviceBean deviceBean, Boolean isLocalConnect) {
        boolean isAvailable = false;
        if (deviceBean.isBleMesh()) {
            MeshService meshService = ServiceLocator.getService(MeshService.class);
            if (meshService != null) {
                isAvailable = meshService.getMeshApi().getMeshDeviceLocalStatus(deviceBean.getMeshId(), deviceBean.getNodeId());
            }
        } else if (deviceBean.isZigBeeSubDev()) {
            // Without a local connection a Zigbee sub-device is reported unavailable before its
            // parent is looked up.
            if (!isLocalConnect) return false;
            DeviceBean parentDevice = DeviceManager.getInstance().getDevice(deviceBean.getMeshId());
            if (parentDevice != null) {
                isAvailable = parentDevice.getIsLocalOnline();
            }
        } else if (deviceBean.isInfraredSubDev()) {
            if (!isLocalConnect) return false;
            DeviceBean parentDevice = DeviceManager.getInstance().getDevice(deviceBean.getMeshId());
            if (parentDevice != null) {
                isAvailable = parentDevice.getIsLocalOnline();
            }
        } else {
            // Any other device is available only when the gateway service is registered, holds a
            // record for its device id, and that record's active value equals ACTIVED. A missing
            // service or record gives false.
            HgwService hgwService = ServiceLocator.getService(HgwService.class);
            HgwBean hgwBean = null;
            if (hgwService != null) {
                hgwBean = hgwService.getHgwManager().getHgwBean(deviceBean.getDevId());
            }
            if (hgwBean != null &&
                    ActiveEnum.ACTIVED.getType() == hgwBean.getActive()) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
        }
        return isAvailable;
    }

    @Override
    public boolean isDeviceOnline(DeviceBean deviceBean, Boolean isLocalConnect) {
        // A locally online device returns true at once unless it is a BLE mesh Wi-Fi device. Such
        // a device falls through to the mesh branch below and follows its cloud flag even while
        // local.
        if (deviceBean.getIsLocalOnline() && !deviceBean.isBleMeshWifi()) {
            return true;
        }

        if (deviceBean.isZigBeeWifi()) {
            return deviceBean.isCloudOnline();
        }

        if (deviceBean.isBleMesh()) {
            if (deviceBean.isBleMeshWifi()) {
                return deviceBean.isCloudOnline();
            } else {
                return isMeshCloudOnline(deviceBean);
            }

        }
        // From here a local connection is required. For example, a locally offline Zigbee
        // sub-device with isLocalConnect false returns false without its parent being checked.
        if (!isLocalConnect) return false;
        if (deviceBean.isZigBeeSubDev() || deviceBean.is433SubDev()) {
            // A virtual sub-device counts as online without any parent lookup.
            if (deviceBean.isVirtual()) return true;
            DeviceBean parentDevice = DeviceManager.getInstance().getDevice(deviceBean.getMeshId());
            return parentDevice != null && parentDevice.getIsOnline();
        } else if (deviceBean.isInfraredSubDev()) {
            DeviceBean parentDevice = DeviceManager.getInstance().getDevice(deviceBean.getMeshId());
            return parentDevice != null && parentDevice.getIsOnline();
        }
        // Any remaining device that reaches here with a local link follows its cloud flag.
        return deviceBean.isCloudOnline();
    }

    @Override
    public boolean isMeshCloudOnline(DeviceBean deviceBean) {
        // Returns false when no mesh service is registered. Otherwise the mesh API answers by mesh
        // id and device id, while the local check above uses the node id.
        MeshService meshService = ServiceLocator.getService(MeshService.class);
        if (meshService != null) {
            return meshService.getMeshApi().getMeshDeviceCloudStatus(deviceBean.getMeshId(), deviceBean.getDevId());
        }
        return false;
    }

    public static DeviceStatusProvider getInstance(){
        return INSTANCE;
    }

}
