/*
 * Runs an over-the-air firmware update through the Tuya SDK for the device whose id arrives in the
 * "id" extra. The screen stays on while the update runs. Progress callbacks drive the
 * CompletedView, and success or failure shows a short toast and closes the screen. onDestroy
 * releases the OTA instance.
 */
package com.galletia.wifidlights.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.view.CompletedView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

public class UpdateActivity extends DialogActivity {
    ITuyaOta tuyaOta;
    String devid;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Keeps the display awake so it does not switch off during a long update.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        devid= getIntent().getStringExtra("id");
        tuyaOta= TuyaHomeSdk.newOTAInstance(devid);

        tuyaOta.setOtaListener(new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                // The toast is posted to the UI thread because the callback may arrive on another
                // thread. finish is called right after posting, without waiting for the toast to
                // show.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Update Success", Toast.LENGTH_SHORT).show();
                    }
                });
                finish();
            }
            @Override
            public void onFailure(int type, String code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "Update Failed", Toast.LENGTH_SHORT).show();
                    }
                });
                finish();
            }
            @Override
            public void onProgress(int type, int progress) {
                // Unlike the toasts, this call is made directly on whatever thread delivers the
                // callback.
                tasksView.setProgress(progress);
            }
        });
        // The listener is registered before the update starts.
        tuyaOta.startOta();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OTA instance and its listener with the screen.
        tuyaOta.onDestroy();
    }
}
