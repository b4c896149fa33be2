/*
 * Full-screen screen that ApConfigActivity opens after pairing fails. Retry ends it with result
 * 6002, which closes ApConfigActivity too. View help opens FaqActivity and ends it without setting
 * a result.
 */
package com.galletia.wifidlights.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.FaqActivity;

public class ConfigResultActivity extends Activity {
    @BindView(R.id.retryTV)
    TextView retryTV;
    @BindView(R.id.viewHelpTV)
    TextView viewHelpTV;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_config_result);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.retryTV, R.id.viewHelpTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retryTV:
                // 6002 is the code that ApConfigActivity's onActivityResult checks for request
                // 6000.
                setResult(6002);
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.viewHelpTV:
                startActivity(new Intent(this, FaqActivity.class));
                // No result is set, so ApConfigActivity gets the default canceled result and stays
                // open.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }
}
