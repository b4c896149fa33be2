/*
 * Turns a map of dp ids to values into a JSON string with fastjson and publishes it through the
 * smart-home SDK, either to one device by its string id or to a group by its numeric id.
 */
package com.galletia.wifidlights.bean;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/**
 * Publishes dps (e.g. "1" on/off) to one device or to a group, as JSON.
 */
public class DpsSend {
    /**
     * Both sends share this callback: an error prints its code to standard output, and a success
     * does nothing.
     */
    private final IResultCallback callback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            System.out.println("send error" + code);
        }

        @Override
        public void onSuccess() {

        }
    };

    public void sendDeviceDps(String devId, Map dps) {
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(JSONObject.toJSONString(dps), callback);
    }

    public void sendGroupDps(long groupId, Map dps) {
        TuyaHomeSdk.newGroupInstance(groupId).publishDps(JSONObject.toJSONString(dps), callback);
    }
}
