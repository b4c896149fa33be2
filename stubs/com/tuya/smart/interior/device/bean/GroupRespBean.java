// Stand-in for the Tuya SDK's GroupRespBean: a group as the cloud answers it.
package com.tuya.smart.interior.device.bean;

public class GroupRespBean {
    public long id;
    public String name;
    public long resptime;

    public void setName(String name) {
        this.name = name;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
