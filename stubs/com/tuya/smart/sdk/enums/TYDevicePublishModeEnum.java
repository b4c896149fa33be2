// Stand-in for the Tuya SDK's TYDevicePublishModeEnum: how dps are published (the stand-in publishes every way through its cloud).
package com.tuya.smart.sdk.enums;

public enum TYDevicePublishModeEnum {
    TYDevicePublishModeAuto, TYDevicePublishModeLocal, TYDevicePublishModeInternet
}
