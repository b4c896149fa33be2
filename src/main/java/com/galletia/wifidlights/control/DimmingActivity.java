/*
 * Shows a full-screen slider pop-up for brightness. Seek bar progress 0..225 maps onto the
 * inherited dimvalue range 30..255, and the value is sent as data point 3 when the user lets go.
 * refreshView copies the shared dimvalue back onto the slider on the UI thread. Releasing a touch
 * above the pop-up closes it with a fade.
 */
package com.galletia.wifidlights.control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galletia.wifidlights.R;

import java.util.HashMap;
import java.util.Map;

public class DimmingActivity extends ControlActivity {

    //slide main
    @BindView(R.id.sliderTV)
    TextView sliderTV;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.sliderPop)
    LinearLayout sliderPop;
    @BindView(R.id.sliderR)
    RelativeLayout sliderR;
    @BindView(R.id.sliderdetailTV)
    TextView sliderdetailTV;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        sliderTV.setText("Dimming");
        sliderdetailTV.setVisibility(View.VISIBLE);
        // A maximum of 225 plus the fixed offset of 30 keeps brightness between 30 and 255.
        seekBar.setMax(225);
        // A dimvalue of 0 is treated as full brightness, so the slider opens at progress 225.
        if (dimvalue == 0) {
            dimvalue = 255;
        }
        seekBar.setProgress(dimvalue - 30);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the release sends, so one drag produces one command; progress 100 stores and
            // sends 130. The value is written to preferences only when tuyaDevice is null.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ControlActivity.dimvalue = seekBar.getProgress() + 30;
                if(tuyaDevice == null){
                    sharedPreferences.edit().putInt("" + groupid + currentTheme + "dim", dimvalue).commit();
                }
                Map<String, Object> map = new HashMap<>();
                map.put("3", seekBar.getProgress() + 30);
                sendDps(map);
            }
        });

        // Consumes every touch and closes the activity only on a release whose y is smaller than
        // the pop-up's top.
        sliderR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int sliderHeightTop = sliderPop.getTop();
                int ev_y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (ev_y < sliderHeightTop) {
                        DimmingActivity.this.finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });
    }

    /**
     * The slider update is posted with runOnUiThread, so callers need not be on the UI thread.
     * Subtracting 30 undoes the offset, so dimvalue 255 becomes progress 225.
     */
    @Override
    void refreshView() {
        super.refreshView();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(ControlActivity.dimvalue- 30);
            }
        });
    }
}
