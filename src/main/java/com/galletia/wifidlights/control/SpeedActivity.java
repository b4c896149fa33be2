/*
 * Popup screen with a seek bar for the effect speed of the current theme. The speed is sent to the
 * device when the user lets go of the bar. The bar opens at the inherited flashspeed, or at 50
 * when that is 0. Releasing it sends a speed command on data point 102 and, when there is no
 * device handle, also saves the value locally. A tap above the panel closes the screen, and
 * refreshView moves the bar to flashspeed whenever shared state refreshes.
 */
package com.galletia.wifidlights.control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galletia.wifidlights.R;

import java.util.HashMap;
import java.util.Map;

public class SpeedActivity extends ControlActivity {

    @BindView(R.id.sliderR)
    RelativeLayout sliderR;
    @BindView(R.id.sliderPop)
    LinearLayout sliderPop;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.sliderdetailTV)
    TextView sliderdetailTV;
    @BindView(R.id.sliderTV)
    TextView sliderTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // A stored 0 is replaced by 50, the bar's maximum, so in that case the bar opens full.
        if(flashspeed==0){
            flashspeed=50;
        }
        // setProgress runs before setMax(50). Under the default maximum of 100, a stored value up
        // to 100 is accepted and then clamped to 50 when the maximum drops.
        seekBar.setProgress(flashspeed);
        seekBar.setMax(50);
        sliderdetailTV.setVisibility(View.GONE);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged does nothing, so dragging sends no commands until the finger
                // lifts. Without a device handle, the released value is saved with commit under
                // groupid, currentTheme and "speed".
                if (tuyaDevice == null) {
                    flashspeed = seekBar.getProgress();
                    sharedPreferences.edit().putInt("" + groupid + currentTheme + "speed", flashspeed).commit();
                }
                String dpId = "102";
                String command = "05";
                int speed = seekBar.getProgress();
                // Encodes 05, then the theme and the speed as two hex digits each, then 0000. For
                // example, theme 2 at speed 50 gives 0502320000.
                command += String.format("%02x%02x", currentTheme, speed) + "0000";
                Map map = new HashMap();
                map.put(dpId, command);
                sendDps(map);
            }
        });
        // Close the popup when the user taps above it
        sliderR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = sliderPop.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });
    }

    @Override
    void refreshView() {
        super.refreshView();
        // runOnUiThread lets refreshView be triggered from any thread, while the progress change
        // itself always happens on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(flashspeed);
            }
        });
    }
}
