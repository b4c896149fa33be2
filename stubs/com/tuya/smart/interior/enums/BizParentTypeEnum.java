// Stand-in for the Tuya SDK's BizParentTypeEnum: what a relation links (a light or group to a room).
package com.tuya.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(1), GROUP(2), ROOM(3);

    private final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
