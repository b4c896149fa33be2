// Stand-in for the SDK's event tracker: tracking events go to the Android log.
package com.tuya.smart.common;

import android.util.Log;

import java.util.Map;

public class EventTracker {
    public static void track(String event, Map<String, String> params) {
        Log.d("TuyaEventTracker", event + " " + params);
    }
}
