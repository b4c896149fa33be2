/*
 * Adds a new on/off timer pair for a device or group, or edits an existing pair, then closes.
 * onCreate reads the target id and an optional task name; with a name it finds the task in the
 * shared DataMaches.timers list and fills the start and end times from its two timers. Taps on the
 * time rows open TimerPickerActivity, and onActivityResult stores the picked hour and minute.
 * Saving sends the start timer first and the end timer only after the first call succeeds.
 */
package com.galletia.wifidlights.timer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加或修改定时.
 */
public class TimeAddActivity extends BaseActivity {


    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.starTimeR)
    RelativeLayout starTimeR;
    @BindView(R.id.endTimeR)
    RelativeLayout endTimeR;
    @BindView(R.id.timeSaveTV)
    TextView timeSaveTV;
    @BindView(R.id.startTimeTV)
    TextView startTimeTV;
    @BindView(R.id.endTimeTV)
    TextView endTimeTV;

    /**
     * Id of the device or group the timers belong to, taken from the "operateId" extra and passed
     * to every timer-manager call.
     */
    private String operateId;
    /**
     * Hours are 0–23 as the picker returns them. A start or end time of exactly 0:00 counts as
     * unset, and saveTimer replaces it.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private String taskName;
    /**
     * Both timer ids are filled only when an existing task is loaded; the update calls in
     * saveTimer need them.
     */
    private String startTimerId;
    private String endTimerId;
    /**
     * Stays null for a new task, and saveTimer uses that null to choose between adding and
     * updating.
     */
    private TimerTask timerTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_add);
        ButterKnife.bind(this);
        operateId = getIntent().getStringExtra("operateId");
        taskName = getIntent().getStringExtra("taskName");
        // With no task name the screen is in add mode, so no lookup is done and the time fields
        // keep their 0 values.
        if (taskName == null || "".equals(taskName)) {
            return;
        }
        // Finds the task by its timer name, so the list screen must fill DataMaches.timers before
        // it starts this activity.
        for (TimerTask t : DataMaches.timers) {
            if (t.getTimerTaskStatus().getTimerName().equals(taskName)) {
                timerTask = t;
                break;
            }
        }

        // Only a task with exactly two timers is loaded; with any other count the times stay 0 and
        // the ids stay null.
        if (timerTask.getTimerList().size() == 2) {
            Timer startTimer = timerTask.getTimerList().get(0);
            Timer endTimer = timerTask.getTimerList().get(1);
            // The first timer is taken as the start timer unless its status is 0; then the two are
            // swapped.
            if (startTimer.getStatus() == 0) {
                startTimer = timerTask.getTimerList().get(1);
                endTimer = timerTask.getTimerList().get(0);
            }
            //开
            startTimerId = startTimer.getTimerId();
            endTimerId = endTimer.getTimerId();
            String date = startTimer.getTime();
            // A stored time such as "07:30" splits into hour 7 and minute 30 and is shown as
            // "07:30 AM". Any string that does not split into exactly two parts is skipped.
            String[] dateStr = date.split(":");
            if (dateStr != null && dateStr.length == 2) {
                startHour = Integer.parseInt(dateStr[0]);
                startMinute = Integer.parseInt(dateStr[1]);
                startTimeTV.setText(getTimeText(startHour, startMinute));
            }
            //关
            String endDate = endTimer.getTime();
            String[] endDateStr = endDate.split(":");
            if (endDateStr != null && endDateStr.length == 2) {
                endHour = Integer.parseInt(endDateStr[0]);
                endMinute = Integer.parseInt(endDateStr[1]);
                endTimeTV.setText(getTimeText(endHour, endMinute));
            }

        }

    }

    /**
     * The current time in milliseconds as a decimal string, used as the task name of a new timer
     * pair.
     */
    public String getTimeId() {
        return System.currentTimeMillis() + "";
    }

    @OnClick({R.id.backIM, R.id.starTimeR, R.id.endTimeR, R.id.timeSaveTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM://返回
                onBackPressed();
                break;
            case R.id.starTimeR://开始
                // Request codes 4001 and 4002 tell onActivityResult whether the picked time is the
                // start or the end.
                startActivityForResult(new Intent(context, TimerPickerActivity.class), 4001);
                break;
            case R.id.endTimeR://结束
                startActivityForResult(new Intent(context, TimerPickerActivity.class), 4002);
                break;
            case R.id.timeSaveTV://保存
                saveTimer();
                break;
        }
    }

    public void saveTimer() {

        // Example: if no start time was picked, the timer is saved for 11:00, and an unset end
        // time is saved for 23:00. A picked time of exactly 0:00 is also replaced this way.
        if (startHour == 0 && startMinute == 0) {
            startHour = 11;
            startMinute = 0;
        }
        if (endMinute == 0 && endHour == 0) {
            endHour = 23;
            endMinute = 0;
        }
        if (timerTask == null) {
            // The new name is stored in taskName so the second add call, made later in the
            // callback, puts both timers in the same task.
            taskName = getTimeId();
            Map<String, Object> dps = new HashMap<>();
            dps.put("1", true);
            // The start timer sends "1" as true at the padded time, e.g. hour 7 minute 5 gives
            // "07:05".
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(taskName, operateId, "1111111", dps, String.format("%02d:%02d", startHour, startMinute), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Map<String, Object> dps = new HashMap<>();
                    dps.put("1", false);
                    // The end timer is added only after the start timer succeeds. If this call
                    // fails, only a toast is shown, the screen stays open, and the first timer is
                    // not removed here.
                    TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(taskName, operateId, "1111111", dps, String.format("%02d:%02d", endHour, endMinute), new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onError(String code, String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The update call takes the timer's content as a one-element JSON array holding the
            // dps map and the "HH:mm" time. For 7:05 the object holds time "07:05" and dps
            // {"1":true}.
            Map<String, Object> map = new HashMap<>();
            map.put("1", true);
            Map<String, Object> timerMap = new HashMap<>();
            timerMap.put("dps", map);
            String time = String.format("%02d:%02d", startHour, startMinute);
            timerMap.put("time", time);
            String extInfo = JSONObject.toJSONString(timerMap);
            extInfo = "[" + extInfo + "]";
            // The update is addressed by task name, operateId and the timer id captured in
            // onCreate, and the end timer is updated only after the start timer succeeds.
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName, "1111111", operateId, startTimerId, extInfo, new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("1", false);
                    Map<String, Object> timerMap = new HashMap<>();
                    timerMap.put("dps", map);
                    String time = String.format("%02d:%02d", endHour, endMinute);
                    timerMap.put("time", time);
                    String extInfo = JSONObject.toJSONString(timerMap);
                    extInfo = "[" + extInfo + "]";
                    TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(taskName, "1111111", operateId, endTimerId, extInfo, new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            // The activity closes only when both timers are saved.
                            // TimerListActivity reloads in onResume, so the list shows the change.
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onError(String code, String error) {
                    System.out.println("============" + error);
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns 4003 only from its OK button, so a cancel leaves the stored time and
        // label unchanged. A missing extra falls back to 0, which saveTimer treats as unset.
        if (requestCode == 4001 && resultCode == 4003 && data != null) {
            startHour = data.getIntExtra("hour", 0);
            startMinute = data.getIntExtra("minute", 0);
            startTimeTV.setText(getTimeText(startHour, startMinute));
        }
        if (requestCode == 4002 && resultCode == 4003 && data != null) {
            endHour = data.getIntExtra("hour", 0);
            endMinute = data.getIntExtra("minute", 0);
            endTimeTV.setText(getTimeText(endHour, endMinute));
        }

    }

    /**
     * Converts a 24-hour time to a 12-hour label: (0,5) gives "12:05 AM", (9,0) gives "09:00 AM",
     * (12,30) gives "12:30 PM" and (15,7) gives "03:07 PM".
     */
    private String getTimeText(int h, int m) {
        String str = "";
        if (h == 0) {
            str = "12:" + String.format("%02d", m) + " AM";
        } else if (h == 12) {
            str = String.format("%02d:%02d", h, m) + " PM";
        } else if (h > 12) {
            str = String.format("%02d:%02d", h - 12, m) + " PM";
        } else {
            str = String.format("%02d:%02d", h, m) + " AM";
        }

        return str;
    }

}
