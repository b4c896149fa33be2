// Stand-in for the Tuya SDK's DeviceAndGroupInRoomBean: a light or group of a room with its wished order.
package com.tuya.smart.home.sdk.bean;

public class DeviceAndGroupInRoomBean {
    /** A light's devId or a group's id. */
    public String id;
    /** BizParentTypeEnum.DEVICE or GROUP's type. */
    public int type;
    public int displayOrder;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
