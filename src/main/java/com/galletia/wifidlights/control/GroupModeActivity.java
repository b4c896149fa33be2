/*
 * Shows a title-less, full-screen pop-up with six effect toggles, and closes it with a fade when a
 * touch is released above the pop-up. Its binding class assigns the views and sends clicks on the
 * toggles to onViewClicked.
 */
package com.galletia.wifidlights.control;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;

public class GroupModeActivity extends Activity {

    @BindView(R.id.autorateTV)
    TextView autorateTV;
    @BindView(R.id.chaseTV)
    TextView chaseTV;
    @BindView(R.id.flowTV)
    TextView flowTV;
    @BindView(R.id.stackTV)
    TextView stackTV;
    @BindView(R.id.StarryTV)
    TextView StarryTV;
    @BindView(R.id.sparkleTV)
    TextView sparkleTV;
    @BindView(R.id.deviceModePop)
    LinearLayout deviceModePop;
    @BindView(R.id.deviceModeR)
    RelativeLayout deviceModeR;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws, so the
        // no-title flag is requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group_mode);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // The backdrop consumes every touch by returning true. It closes the activity only when
        // the release y is smaller than the pop-up's top.
        deviceModeR.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int sliderHeightTop = deviceModePop.getTop();
                int ev_y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (ev_y < sliderHeightTop) {
                        GroupModeActivity.this.finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                }
                return true;
            }
        });
    }


    @OnClick({R.id.autorateTV, R.id.chaseTV, R.id.flowTV, R.id.stackTV, R.id.StarryTV, R.id.sparkleTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }

    }

}
