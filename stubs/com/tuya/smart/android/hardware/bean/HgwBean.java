// Stand-in for the SDK's LAN gateway bean (LAN gateways are not part of the stand-in).
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    public int active;

    public int getActive() {
        return active;
    }
}
