// Stand-in for the Tuya SDK's UniversalBean: a light or group of a room with its final order.
package com.tuya.smart.home.sdk.bean;

public class UniversalBean extends DeviceAndGroupInRoomBean {
}
