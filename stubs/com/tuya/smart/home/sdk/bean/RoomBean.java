// Stand-in for the Tuya SDK's RoomBean: a room of a home (the stand-in cloud keeps the live bean).
package com.tuya.smart.home.sdk.bean;

public class RoomBean {
    public long roomId;
    public long homeId;
    public String name;

    public long getRoomId() {
        return roomId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
