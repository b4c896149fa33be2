/*
 * Serializable wrapper that holds one Tuya SDK TimerTask behind a plain setter and getter.
 */
package com.galletia.wifidlights.bean;

import com.tuya.smart.sdk.bean.TimerTask;

import java.io.Serializable;

public class XGTimerTask implements Serializable {
    private TimerTask timerTask;

    public void setTimerTask(TimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public TimerTask getTimerTask() {
        return timerTask;
    }
}
