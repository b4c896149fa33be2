/*
 * Checks DeviceStatusChecker on a paired Wi-Fi light and on an anonymous Zigbee sub-device whose
 * mesh id is that light's devId. It checks once while the light is online, and again after StandIn
 * marks the light offline and the app's device list is opened.
 */
package com.tuya.smart.common;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** DeviceStatusChecker's availability and online rules over the stand-in's services (Wi-Fi lights only). */
public class DeviceStatusCheckerTest extends AppTestBase {
    private final DeviceStatusProvider checker = DeviceStatusChecker.getInstance();

    @Test
    public void aLightIsOnlineWhileItReachesTheCloudUnavailableWithoutALanGatewayAndASubDeviceFollowsItsGateway() {
        Flat flat = new Flat();
        String gateway = flat.pairLight();
        DeviceBean light = TuyaHomeSdk.getDataInstance().getDeviceBean(gateway);
        // Overrides only isZigBeeSubDev and getMeshId, which makes the paired light this
        // sub-device's gateway.
        DeviceBean sub = new DeviceBean() {
            public boolean isZigBeeSubDev() {
                return true;
            }

            public String getMeshId() {
                return gateway;
            }
        };
        assertTrue(light.getIsOnline() && checker.isDeviceOnline(sub, true));
        assertFalse(checker.isDeviceAvailable(light, true) || checker.isMeshCloudOnline(light) || checker.isDeviceOnline(sub, false));

        StandIn.setLightOnline(gateway, false);
        // Opening the device list is expected to show Disconnected now that the light is offline.
        flat.phone.tap("devicesTV");
        assertTrue(flat.phone.screen().contains("Disconnected"));
        assertFalse(light.getIsOnline() || checker.isDeviceOnline(sub, true) || checker.isDeviceOnline(light, true));
    }
}
