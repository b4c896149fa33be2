// Stand-in for the Tuya SDK's ITuyaRoomResultCallback: a room query (RoomModel.queryRoom takes it and answers nothing).
package com.tuya.smart.home.sdk.callback;

public interface ITuyaRoomResultCallback {
}
