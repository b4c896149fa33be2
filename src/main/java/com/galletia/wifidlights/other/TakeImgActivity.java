/*
 * Full-window dialog that offers three avatar choices and answers its caller only through the
 * result code: 5000 to take a photo, 5001 to pick from the album, none on cancel. ProfileActivity
 * reads these under request code 3002 and then starts the camera or picker itself.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;

public class TakeImgActivity extends DialogActivity {
    @BindView(R.id.takePhotoTV)
    TextView takePhotoTV;
    @BindView(R.id.selectTV)
    TextView selectTV;
    @BindView(R.id.cancelIMTV)
    TextView cancelIMTV;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeim);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancelIMTV, R.id.selectTV, R.id.takePhotoTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelIMTV:
                // Finishing without setResult returns RESULT_CANCELED, which ProfileActivity
                // ignores.
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            case R.id.selectTV:
                setResult(5001);
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            case R.id.takePhotoTV:
                // No intent is attached; the code alone tells the caller which path to take.
                setResult(5000);
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
        }
    }
}
