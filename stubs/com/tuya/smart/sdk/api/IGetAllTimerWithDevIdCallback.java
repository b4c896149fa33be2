// Stand-in for the Tuya SDK's IGetAllTimerWithDevIdCallback: the timer tasks of a light or group.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;
import java.util.ArrayList;

public interface IGetAllTimerWithDevIdCallback {
    void onSuccess(ArrayList<TimerTask> tasks);

    void onError(String code, String error);
}
