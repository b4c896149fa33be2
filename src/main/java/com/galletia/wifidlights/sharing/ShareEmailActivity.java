/*
 * Collects an email address and shares one device with that account through the Tuya device-share
 * API, then opens ShareResultActivity with the outcome. The device id arrives in the "id" extra
 * and is read once in onCreate. share() wraps that id in a one-element list and sends it with the
 * current home id from DataMaches and the country code from Utils. Both the success and the
 * failure callback start ShareResultActivity, which reads the "success" flag and the "email" text.
 */
package com.galletia.wifidlights.sharing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.util.Utils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareEmailActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.shareEmailET)
    EditText shareEmailET;
    @BindView(R.id.shareConfirmTV)
    TextView shareConfirmTV;

    /**
     * Device to share, read from the "id" intent extra; it is null if the caller did not put that
     * extra.
     */
    String devid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_email);
        ButterKnife.bind(this);
        // Registered so the OK button on ShareResultActivity can finish this screen too;
        // onBackPressed and onDestroy remove it again.
        ActivityManager.activities.add(this);
        titleTV.setText("Device Sharing");

        devid = getIntent().getStringExtra("id");

        shareEmailET.setOnKeyListener(onKeyListener);
    }

    @OnClick({R.id.backIM, R.id.shareConfirmTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.shareConfirmTV:
                share();
                break;
        }
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // Enables confirm only when the field holds one or more characters; an empty field
        // disables it.
        shareConfirmTV.setEnabled(shareEmailET.getText().length() >= 1);
    }

    private void share(){
        // The SDK call takes a list of device ids; here the list always carries exactly this one
        // id, even when it is null.
        List<String> devids= new ArrayList<>();
        devids.add(devid);
        System.out.println("======="+devid);
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(DataMaches.homeId, Utils.getCountryZipCode(context), shareEmailET.getText().toString(), devids, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                Intent intent=new Intent(context, ShareResultActivity.class);
                // On success the typed address travels under "email" so the result screen can name
                // the recipient.
                intent.putExtra("email",shareEmailET.getText().toString());
                intent.putExtra("success",true);
                startActivity(intent);

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Intent intent=new Intent(context, ShareResultActivity.class);
                // On failure the SDK's error message travels under the "email" key, and
                // ShareResultActivity shows that text unchanged when "success" is false.
                intent.putExtra("email",errorMessage);
                intent.putExtra("success",false);

                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removal keeps the shared ActivityManager list from holding this activity once the user
        // backs out; onDestroy repeats it for every other way the screen ends.
        ActivityManager.activities.remove(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.activities.remove(this);
    }
}
