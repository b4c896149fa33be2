package com.galletia.wifidlights.util;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the screens for the running app.
 */
public class DataMaches {
    /**
     * The user's home, set at login (the first home, or the one created on first login).
     */
    public static long homeId;
    /**
     * Detail of that home (own and shared devices and groups), refreshed after each change.
     */
    public static HomeBean homeBean;
    /**
     * Set when pairing succeeded; the Devices tab clears it once it has checked deviceId's
     * firmware.
     */
    public static boolean isConfig;
    /**
     * Id of the device just paired.
     */
    public static String deviceId;
    /**
     * Colour cache. Keys: a device or group id, then the single mode as two hex digits, then the
     * theme in decimal (e.g. "abc021"), holding the 42 hex characters of the seven colours; and
     * "1" to "5", the recent colours of the colour picker as decimal ints.
     */
    public static Map<String, String> maps = new HashMap<>();
    /**
     * Timer tasks of the timer list, read by the edit screen to find the task by name.
     */
    public static List<TimerTask> timers = new ArrayList<>();
}
