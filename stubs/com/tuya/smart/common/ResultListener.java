// Stand-in for the SDK's listener of MQTT messages (DeviceMqttManager).
package com.tuya.smart.common;

public interface ResultListener {
    void onResult(Object result);
}
