// Stand-in for the Tuya SDK's TimerTask: a named task holding timers of one light or group.
package com.tuya.smart.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TimerTask implements Serializable {
    public TimerTaskStatus timerTaskStatus = new TimerTaskStatus();
    public ArrayList<Timer> timerList = new ArrayList<>();

    public TimerTaskStatus getTimerTaskStatus() {
        return timerTaskStatus;
    }

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }
}
