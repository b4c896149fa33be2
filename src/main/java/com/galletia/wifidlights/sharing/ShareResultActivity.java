/*
 * Shows the outcome of a share attempt using the "success" and "email" extras set by
 * ShareEmailActivity. The OK button finishes every activity registered in
 * ActivityManager.activities and then this one, which closes the share flow in one step. Back only
 * leaves this screen.
 */
package com.galletia.wifidlights.sharing;

import android.app.Activity;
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
import com.galletia.wifidlights.util.ActivityManager;

public class ShareResultActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.shareResultIM)
    ImageView shareResultIM;
    @BindView(R.id.shareResultTV)
    TextView shareResultTV;
    @BindView(R.id.shareResultContentTV)
    TextView shareResultContentTV;
    @BindView(R.id.shareResultOk)
    TextView shareResultOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_result);
        ButterKnife.bind(this);

        // A missing extra defaults to false, so the failure image and text are shown.
        boolean success = getIntent().getBooleanExtra("success", false);

        shareResultIM.setImageResource(success?R.mipmap.share_success:R.mipmap.share_failed);
        shareResultTV.setText(success?"Share Success":"Share Failed");

        // On success the extra is the recipient address and is placed in a sentence; on failure it
        // holds the error message and is shown unchanged.
        shareResultContentTV.setText(success?"Your device is already shared with "+getIntent().getStringExtra("email"):getIntent().getStringExtra("email"));



    }

    @OnClick({R.id.backIM, R.id.shareResultOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.shareResultOk:
                // This screen never adds itself to the list, so it is finished separately after
                // the loop.
                for (Activity activity:ActivityManager.activities){
                    activity.finish();
                }
                ShareResultActivity.this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
