/*
 * Dialog-style activity that fills the screen with the activity_gif layout over ApConfigActivity
 * and closes with a fade when its skip button is tapped.
 */
package com.galletia.wifidlights.config;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.DialogActivity;

public class ConfigAnimActivity extends DialogActivity {
    @BindView(R.id.sliderR)
    LinearLayout sliderR;
    @BindView(R.id.skipB)
    Button skipB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        // Replaces the dialog-sized window with a full-screen one.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.skipB)
    public void onViewClicked() {
        finish();
        // Called right after finish, so closing uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
