/*
 * The FAQ screen sets its title and handles two clicks: the back icon goes back, and the userAPTV
 * row opens WelcomeConfigActivity to start configuration.
 */
package com.galletia.wifidlights.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.config.WelcomeConfigActivity;

public class FaqActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.userAPTV)
    TextView userAPTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Must come before setText, because titleTV stays null until the bindings are made.
        ButterKnife.bind(this);
        titleTV.setText("FAQ");
    }

    @OnClick({R.id.backIM, R.id.userAPTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.userAPTV:
                // Opens the screen with no extras, so it starts without any device id.
                Intent faqIntent = new Intent(context, WelcomeConfigActivity.class);
                startActivity(faqIntent);
                break;
            default:
                break;
        }
    }
}
