/*
 * Lists the timer tasks of one device or group, each a pair of timers, and lets the user toggle,
 * edit, add or delete them. onResume fetches all tasks from the timer manager, keeps those with
 * exactly two timers and hands them to TimerAdapter. A tap puts the adapter's list in
 * DataMaches.timers and opens TimeAddActivity by task name; a long press asks for confirmation in
 * DeleteActivity and removes both timers.
 */
package com.galletia.wifidlights.timer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.adapter.TimerAdapter;
import com.galletia.wifidlights.other.DeleteActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时列表.
 */
public class TimerListActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.timersList)
    ListView timersList;
    @BindView(R.id.addTimeTV)
    TextView addTimeTV;

    @BindView(R.id.timersEmptyL)
    LinearLayout timersEmptyL;
    private TimerAdapter timerAdapter;
    private String deviceId;
    private String operateId;
    /**
     * Position of the long-pressed row, kept until the delete prompt returns to onActivityResult.
     */
    private int modifyPos;
    private Long groupid;

    /**
     * The filtered tasks shown in the list; onResume rebuilds it and removeTimer takes entries out
     * of it.
     */
    List<TimerTask> list = new ArrayList<TimerTask>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_list);
        ButterKnife.bind(this);
        // The adapter starts without data; rows appear after the fetch in onResume.
        timerAdapter = new TimerAdapter(context, null);
        timersList.setAdapter(timerAdapter);
        deviceId = getIntent().getStringExtra("devid");
        // With no "devid" extra the group id becomes the target. If neither extra is given,
        // operateId is "0".
        groupid = getIntent().getLongExtra("groupid", 0);
        if (deviceId == null || "".equals(deviceId)) {
            operateId = "" + groupid;
        } else {
            operateId = deviceId;
        }
        timerAdapter.setTimerItemClick(new TimerAdapter.TimerItemClick() {
            @Override
            public void onTimerItemClick(TimerTask timerTask, boolean isChecked) {
                // A switch toggle maps checked to status 1 and unchecked to 0 for both timers of
                // the task.
                updateTimer(timerTask, isChecked ? 1 : 0);
            }
        });
        timersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TimerTask timerTask = timerAdapter.getList().get(position);
                Intent intent = new Intent(context, TimeAddActivity.class);
                // TimeAddActivity looks up the task by name in this shared list, so it must be set
                // before startActivity.
                DataMaches.timers = timerAdapter.getList();
                intent.putExtra("taskName", timerTask.getTimerTaskStatus().getTimerName());
                intent.putExtra("operateId", operateId);
                startActivity(intent);
            }
        });
        timersList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                modifyPos = position;
                Intent intent = new Intent(context, DeleteActivity.class);
                intent.putExtra("title", "Warn");
                intent.putExtra("message", "Sure to delete?");
                // Returning true consumes the long press, so the normal item click does not also
                // open the editor.
                startActivityForResult(intent, 4000);
                return true;
            }
        });
    }

    private void updateTimer(TimerTask timerTask, int status) {
        // Only two-timer tasks are updated; each timer gets its own call. On error the switches are
        // bound again from the tasks as loaded, which puts this one back.
        if (timerTask.getTimerList().size() == 2) {
            Timer timer1 = timerTask.getTimerList().get(0);
            Timer timer2 = timerTask.getTimerList().get(1);
            updateTimer(timerTask.getTimerTaskStatus().getTimerName(), timer1, status);
            updateTimer(timerTask.getTimerTaskStatus().getTimerName(), timer2, status);
        }
    }

    private void updateTimer(String timerName, Timer timer, int status) {
        // Enables or disables one timer, with status 1 meaning enabled. Success changes nothing on
        // screen, since the switch already shows the new state.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(timerName, operateId, timer.getTimerId(), status == 1, new IResultStatusCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                timerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so adds, edits and deletes made elsewhere show up
        // here.
        TuyaHomeSdk.getTimerManagerInstance().getAllTimerWithDeviceId(operateId, new IGetAllTimerWithDevIdCallback() {
            @Override
            public void onSuccess(ArrayList<TimerTask> arrayList) {
                // The rebuild is posted to the UI thread because the list, the empty view and the
                // adapter are all touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null) {
                            list = new ArrayList<TimerTask>();
                        }
                        list.clear();
                        for (int i = 0; i < arrayList.size(); i++) {
                            TimerTask t = arrayList.get(i);
                            // Tasks with a null timer list or with any count other than two are
                            // left out, e.g. a task holding one timer is not shown. The edit and
                            // delete paths read exactly two timers.
                            if (t.getTimerList() == null || t.getTimerList().size() != 2) {
                            } else {
                                list.add(t);
                            }
                        }
                        // The empty-state layout shows only when no task passed the filter.
                        timersEmptyL.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        timerAdapter.reloadData(list);
                    }
                });
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.backIM, R.id.addTimeTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM://返回
                onBackPressed();
                break;

            case R.id.addTimeTV://添加定时
                Intent intent = new Intent(context, TimeAddActivity.class);
                intent.putExtra("operateId", operateId);
                intent.putExtra("timeCount", list.size());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deletion starts only for request 4000 with result code 3001 from the prompt; any other
        // result leaves the list alone.
        if (requestCode == 4000 && resultCode == 3001) {
            removeTimer(timerAdapter.getList().get(modifyPos));
        }
    }

    private void removeTimer(TimerTask timerTask) {
        // Removes the task's first timer, then the second only if the first succeeds.
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(timerTask.getTimerTaskStatus().getTimerName(), operateId, timerTask.getTimerList().get(0).getTimerId(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(timerTask.getTimerTaskStatus().getTimerName(), operateId, timerTask.getTimerList().get(1).getTimerId(), new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        // The task leaves the local list only after both removals succeed. If the
                        // second fails, the row stays and a toast shows the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                list.remove(timerTask);
                                timersEmptyL.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                                timerAdapter.reloadData(list);
                            }
                        });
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

    }


}
