/*
 * Shows a 12-hour time picker filling the window and returns the chosen time to the caller. OK
 * sends result 4003 with "hour" and "minute" extras and closes. Cancel goes back without setting a
 * result, so callers that check for 4003 ignore it.
 */
package com.galletia.wifidlights.timer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;

/**
 *定时时间选择.
 */
public class TimerPickerActivity extends Activity {
    @BindView(R.id.pickerOkV)
    TextView pickerOkV;
    @BindView(R.id.pickerCancelTV)
    TextView pickerCancelTV;
    @BindView(R.id.timerPicker)
    TimePicker timerPicker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_timer_picker);
        // The picker fills the window.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // The AM/PM view is only for display; ok() still reads an hour from 0 to 23.
        timerPicker.setIs24HourView(false);

    }

    @OnClick({R.id.pickerOkV, R.id.pickerCancelTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pickerOkV:
                ok();
                break;
            case R.id.pickerCancelTV:
                onBackPressed();
                break;
        }
    }

    private void ok() {
        int h;
        int m;
        // getHour and getMinute exist from API 23; older versions use getCurrentHour and
        // getCurrentMinute for the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            h = timerPicker.getHour();
            m = timerPicker.getMinute();
        } else {
            h = timerPicker.getCurrentHour();
            m = timerPicker.getCurrentMinute();
        }
        Intent intent = new Intent();
        intent.putExtra("hour", h);
        intent.putExtra("minute", m);
        // Result code 4003 is the value TimeAddActivity.onActivityResult checks before it reads
        // the extras.
        setResult(4003, intent);
        finish();
    }

}
