// Stand-in for the Tuya SDK's TYDevicePublishModeEnum: the type of a publish mode (no caller names one; the stand-in publishes every way through its cloud).
package com.tuya.smart.sdk.enums;

public enum TYDevicePublishModeEnum {
}
