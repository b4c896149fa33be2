/*
 * Shows a screen titled "Use Google" from the activity_usegoogle layout, with a back image that
 * acts like the system back key.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;

public class UseGoogleActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usegoogle);
        ButterKnife.bind(this);
        // This must come after bind, because titleTV stays null until ButterKnife.bind runs.
        titleTV.setText("Use Google");
    }


    @OnClick(R.id.backIM)
    public void onViewClicked() {
        onBackPressed();
    }
}
