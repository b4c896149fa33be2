/*
 * Shows the add-device screen from which the user picks a pairing route. Each tappable view opens
 * another activity and leaves this screen on the back stack, so returning lands here again.
 * smartConfigIM opens SmartConfigActivity and apConfigIM opens ApConfigActivity; the two text
 * views both open ConnectInApActivity and differ only in the isSmart extra.
 */
package com.galletia.wifidlights.config;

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
import com.galletia.wifidlights.other.ConnectInApActivity;
import com.galletia.wifidlights.util.ActivityManager;

public class WelcomeConfigActivity extends BaseActivity {


    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.blueIM)
    ImageView blueIM;
    @BindView(R.id.smartConfigIM)
    RelativeLayout smartConfigIM;
    @BindView(R.id.redIM)
    ImageView redIM;
    @BindView(R.id.apConfigIM)
    RelativeLayout apConfigIM;
    @BindView(R.id.blueTV)
    TextView blueTV;
    @BindView(R.id.redTV)
    TextView redTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcomeconfig1);
        ButterKnife.bind(this);
        // Added after binding and removed in onDestroy, so the shared list holds this screen only
        // until it is destroyed.
        ActivityManager.activities.add(this);
        titleTV.setText("Add device");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.activities.remove(this);
    }

    @OnClick({R.id.backIM, R.id.smartConfigIM, R.id.apConfigIM, R.id.blueTV, R.id.redTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.smartConfigIM:
                startActivity(new Intent(context, SmartConfigActivity.class));
                break;
            case R.id.apConfigIM:

                startActivity(new Intent(context, ApConfigActivity.class));
                break;
            // Braces give each case its own intent variable; blueTV sends isSmart true and redTV
            // false, the same key SmartConfigActivity passes to ConfigingActivity.
            case R.id.blueTV: {
                Intent intent = new Intent(context, ConnectInApActivity.class);
                intent.putExtra("isSmart", true);
                startActivity(intent);
                break;
            }
            case R.id.redTV: {
                Intent intent = new Intent(context, ConnectInApActivity.class);
                intent.putExtra("isSmart", false);
                startActivity(intent);
                break;
            }

        }
    }
}
