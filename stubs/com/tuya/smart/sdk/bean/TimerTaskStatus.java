// Stand-in for the Tuya SDK's TimerTaskStatus: the name of a timer task.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class TimerTaskStatus implements Serializable {
    public String timerName;

    public String getTimerName() {
        return timerName;
    }
}
