// Stand-in for the cloud's timers and the SDK's timer manager (TuyaHomeSdk.getTimerManagerInstance()).
package com.tuya.smart.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Timers of a light (devId) or a group (its id), in named tasks. They are kept, not fired. */
public final class Timers {
    private final Cloud cloud;
    /**
     * Timer tasks are kept only in this in-memory map, unlike the Tuya SDK's timer manager, which
     * sends each of these requests to the Tuya cloud, where the timers are stored.
     */
    private final Map<String, LinkedHashMap<String, TimerTask>> tasks = new HashMap<>();

    Timers(Cloud cloud) {
        this.cloud = cloud;
    }

    /** The tasks of a light or group the logged-in account sees. */
    private LinkedHashMap<String, TimerTask> of(String id) {
        if (cloud.lights.find(id) != null) {
            cloud.lights.visible(id);
        } else {
            Cloud.check(id != null && id.matches("\\d+"), "DEVICE_NOT_EXIST", "The device does not exist");
            cloud.groups.group(Long.parseLong(id));
        }
        return tasks.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    private TimerTask task(String id, String name) {
        return Cloud.need(of(id).get(name), "TIMER_NOT_EXIST", "The timer does not exist");
    }

    private static Timer timer(TimerTask task, String timerId) {
        for (Timer timer : task.timerList) {
            if (timer.timerId.equals(timerId)) return timer;
        }
        throw new CloudError("TIMER_NOT_EXIST", "The timer does not exist");
    }

    private static void set(Timer timer, String loops, Map<String, Object> dps, String time) {
        Cloud.check(loops != null && loops.matches("[01]{7}"), "LOOPS_INVALID", "The loops are seven 0 or 1");
        Cloud.check(time != null && time.matches("([01]\\d|2[0-3]):[0-5]\\d"), "TIME_INVALID", "The time is HH:mm");
        Light.validate(dps);
        timer.loops = loops;
        timer.time = time;
        timer.dps = new HashMap<>(dps);
    }

    void drop(String id) {
        tasks.remove(id);
    }

    private static TimerTask copy(TimerTask task) {
        return JSON.parseObject(JSON.toJSONString(task), TimerTask.class);
    }

    public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
        Cloud.act(() -> {
            Cloud.check(taskName != null && !taskName.isEmpty(), "NAME_EMPTY", "The task name cannot be empty");
            Timer timer = new Timer();
            set(timer, loops, dps, time);
            timer.timerId = String.valueOf(cloud.nextId());
            TimerTask task = of(devId).computeIfAbsent(taskName, k -> new TimerTask());
            task.timerTaskStatus.timerName = taskName;
            task.timerList.add(timer);
        }, callback::onSuccess, callback::onError);
    }

    /** instruct: a JSON array of one {"dps": {...}, "time": "HH:mm"}. */
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct, IResultStatusCallback callback) {
        Cloud.act(() -> {
            Timer timer = timer(task(devId, taskName), timerId);
            JSONObject update;
            try {
                JSONArray array = JSON.parseArray(instruct);
                update = array.getJSONObject(0);
                update.getJSONObject("dps").size();
            } catch (RuntimeException e) {
                throw new CloudError("INSTRUCT_INVALID", "The timer instruction is not [{\"dps\":{...},\"time\":\"HH:mm\"}]");
            }
            set(timer, loops, update.getJSONObject("dps"), update.getString("time"));
        }, callback::onSuccess, callback::onError);
    }

    public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean open, IResultStatusCallback callback) {
        Cloud.act(() -> timer(task(devId, taskName), timerId).open = open, callback::onSuccess, callback::onError);
    }

    public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
        Cloud.act(() -> {
            TimerTask task = task(devId, taskName);
            task.timerList.remove(timer(task, timerId));
            if (task.timerList.isEmpty()) of(devId).remove(taskName);
        }, callback::onSuccess, callback::onError);
    }

    public void getAllTimerWithDeviceId(String devId, IGetAllTimerWithDevIdCallback callback) {
        Cloud.call(() -> {
            ArrayList<TimerTask> list = new ArrayList<>();
            for (TimerTask task : of(devId).values()) list.add(copy(task));
            return list;
        }, callback::onSuccess, callback::onError);
    }
}
