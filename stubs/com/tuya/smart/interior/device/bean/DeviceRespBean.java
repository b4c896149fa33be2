// Stand-in for the Tuya SDK's DeviceRespBean: a light as the cloud answers it.
package com.tuya.smart.interior.device.bean;

public class DeviceRespBean {
    public String devId;
    public long resptime;

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
