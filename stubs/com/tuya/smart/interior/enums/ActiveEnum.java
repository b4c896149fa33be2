// Stand-in for the SDK's ActiveEnum: a LAN gateway's activation state.
package com.tuya.smart.interior.enums;

public enum ActiveEnum {
    ACTIVED(1);

    private final int type;

    ActiveEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
