// Stand-in for the Tuya SDK's RoomDeviceResponseBean: a light or group listed in a room, with its order.
package com.tuya.sdk.home.bean;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;

public class RoomDeviceResponseBean extends DeviceAndGroupInRoomBean {
}
