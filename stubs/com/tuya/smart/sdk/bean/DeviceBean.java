// Stand-in for the Tuya SDK's DeviceBean: a light as the app sees it (the stand-in cloud keeps one live bean per light).
package com.tuya.smart.sdk.bean;

import com.tuya.smart.common.DeviceStatusChecker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceBean {
    public String devId;
    public String name;
    /** Set when another account shares this light with the logged-in one. */
    public boolean isShare;
    public String productId;
    public long time;
    /** Whether the light is connected to the cloud. */
    public boolean cloudOnline;
    public int displayOrder;
    private final Map<String, Object> dps = new ConcurrentHashMap<>();

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public long getTime() {
        return time;
    }

    /** The light's live data points. */
    public Map<String, Object> getDps() {
        return dps;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    /** Online as DeviceStatusChecker rules it for a light that reaches the cloud or not. */
    public boolean getIsOnline() {
        return DeviceStatusChecker.getInstance().isDeviceOnline(this, cloudOnline);
    }

    // The stand-in has Wi-Fi lights only: no LAN, mesh, Zigbee, infrared, 433 or virtual devices.
    public boolean getIsLocalOnline() {
        return false;
    }

    public boolean isBleMesh() {
        return false;
    }

    public boolean isBleMeshWifi() {
        return false;
    }

    public boolean isZigBeeSubDev() {
        return false;
    }

    public boolean isZigBeeWifi() {
        return false;
    }

    public boolean isInfraredSubDev() {
        return false;
    }

    public boolean is433SubDev() {
        return false;
    }

    public boolean isVirtual() {
        return false;
    }

    public String getMeshId() {
        return null;
    }

    public String getNodeId() {
        return null;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
