// Stand-in for the Tuya SDK's ActivatorModelEnum: the pairing modes (smart/EZ and access point).
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    TY_EZ, TY_AP
}
