/*
 * Menu screen for voice-assistant setup. It labels its title bar, and onViewClicked either goes
 * back or opens one of two instruction screens, UseEchoActivity or UseGoogleActivity. Neither
 * screen is started for a result, so nothing comes back here.
 */
package com.galletia.wifidlights.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;

public class SpeechControlActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.echoR)
    RelativeLayout echoR;
    @BindView(R.id.googleR)
    RelativeLayout googleR;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speechcontrol);
        ButterKnife.bind(this);
        titleTV.setText("Speech Control");
    }

    @OnClick({R.id.backIM, R.id.echoR, R.id.googleR})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            // Each row opens its own screen on top of this one; returning from it lands back here.
            case R.id.echoR:
                intent=new Intent(context,UseEchoActivity.class);
                startActivity(intent);
                break;
            case R.id.googleR:
                intent=new Intent(context,UseGoogleActivity.class);
                startActivity(intent);
                break;
        }
    }


}
