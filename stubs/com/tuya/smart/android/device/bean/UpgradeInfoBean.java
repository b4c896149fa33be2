// Stand-in for the Tuya SDK's UpgradeInfoBean: one firmware entry of a light.
package com.tuya.smart.android.device.bean;

public class UpgradeInfoBean {
    public int type;
    /** 1 when a newer version can be installed, 0 when the light has the latest. */
    public int upgradeStatus;
    public String version;
    public String currentVersion;

    public int getType() {
        return type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }
}
