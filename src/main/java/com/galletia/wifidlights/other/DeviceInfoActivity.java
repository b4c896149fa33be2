/*
 * Shows one device's name as the title and its device id below it. Both are read from the SDK's
 * cached device bean for the "id" extra. The back icon is the only action.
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
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class DeviceInfoActivity extends BaseActivity {


    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.deviceIdTV)
    TextView deviceIdTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        titleTV.setText(TuyaHomeSdk.getDataInstance().getDeviceBean(id).name);
        deviceIdTV.setText(TuyaHomeSdk.getDataInstance().getDeviceBean(id).devId);
    }

    /**
     * Bound to the back icon alone, and it simply pops this screen.
     */
    @OnClick(R.id.backIM)
    public void onViewClicked() {
        onBackPressed();
    }
}
