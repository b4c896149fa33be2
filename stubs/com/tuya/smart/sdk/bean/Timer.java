// Stand-in for the Tuya SDK's Timer: one timer of a timer task.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;
import java.util.HashMap;

public class Timer implements Serializable {
    public String timerId;
    /** "HH:mm" */
    public String time;
    /** Seven 0/1 characters, Sunday first. */
    public String loops;
    public HashMap<String, Object> dps = new HashMap<>();
    public boolean open = true;

    public String getTimerId() {
        return timerId;
    }

    public String getTime() {
        return time;
    }

    /** 1 for the timer whose dps turn the light on, 0 otherwise. */
    public int getStatus() {
        return Boolean.TRUE.equals(dps.get("1")) ? 1 : 0;
    }

    public boolean isOpen() {
        return open;
    }
}
