/*
 * Runs one pairing attempt. onCreate starts a Tuya activator from the static fields, updates a
 * step image and starts a background thread that moves the progress view toward 100, one step per
 * second. The volatile isInView flag is shared by that thread, the activator listener and
 * onDestroy. Whichever path ends the run clears it first, so the timer then stops without
 * reporting failure. On success the device id is recorded, the home is reloaded, and MainActivity
 * opens while every screen in ActivityManager.activities is finished.
 */
package com.galletia.wifidlights.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.view.CompletedView;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

/**
 * Runs one pairing attempt with the static ssid, password and token; on error or timeout it
 * finishes with 6001, on success it opens MainActivity.
 */
public class ConfigingActivity extends Activity {
    @BindView(R.id.configOneIM)
    ImageView configOneIM;
    @BindView(R.id.confiTwoIM)
    ImageView confiTwoIM;
    @BindView(R.id.confiThreeIM)
    ImageView confiThreeIM;
    @BindView(R.id.tasks_view)
    CompletedView tasksView;

    private Context context = this;
    /**
     * Progress rises by 1 per second from 0 to this total, so the run times out after about 100
     * seconds.
     */
    private int mTotalProgress = 100;
    private int mCurrentProgress = 0;
    ITuyaActivator mTuyaActivator;
    public static String ssid;
    public static String password;
    public static String token;
    /**
     * Volatile because the progress thread reads it while the UI thread and SDK callbacks clear
     * it; it is true only while the outcome is still open.
     */
    private volatile boolean isInView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_configing);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // Set before the thread starts, otherwise its first check would stop it at once.
        isInView = true;
        config();
        foundDevice();
        new Thread(new ProgressRunnable()).start();
    }

    /**
     * Clears the flag so the progress thread stops, then returns 6001, which makes
     * ApConfigActivity open ConfigResultActivity.
     */
    private void configFailed() {
        isInView = false;
        ConfigingActivity.this.setResult(6001);
        ConfigingActivity.this.finish();
    }

    private void config() {
        // The isSmart extra selects TY_EZ mode. ApConfigActivity starts this screen without that
        // extra, so its runs use TY_AP. Both builders otherwise share the same ssid, password,
        // token, timeout and listener.
        boolean isSmart = getIntent().getBooleanExtra("isSmart", false);
        if (isSmart) {
            mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                    .setSsid(ssid).setContext(context).setPassword(password).setActivatorModel(ActivatorModelEnum.TY_EZ).setTimeOut(100)
                    .setToken(token).setListener(mListener));
        } else {
            mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                    .setSsid(ssid).setContext(context).setPassword(password).setActivatorModel(ActivatorModelEnum.TY_AP).setTimeOut(100)
                    .setToken(token).setListener(mListener));
        }
        // Outcomes arrive through mListener.
        mTuyaActivator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A progress thread that is still running sees this at its next check and exits without
        // calling configFailed.
        isInView = false;
        if (mTuyaActivator != null) {
            mTuyaActivator.onDestroy();
        }
    }

    /**
     * Called once from onCreate and again on every progress tick. When the current SSID no longer
     * starts with the hotspot prefix, it marks the second step image. The change is posted to the
     * UI thread because ticks run on the background thread.
     */
    private void foundDevice() {
        if (!WiFiUtil.getCurrentSSID(context).startsWith("SmartLife")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    confiTwoIM.setImageResource(R.mipmap.small_ball_configuration_selection);
                }
            });
        }
    }

    // Advances the progress once per second; reaching the total counts as a failed configuration
    class ProgressRunnable implements Runnable {

        @Override
        public void run() {
            // With total 100, progress goes 1, 2, …, 100 and the thread sleeps one second after
            // each update.
            while (mCurrentProgress < mTotalProgress) {
                mCurrentProgress += 1;
                foundDevice();
                tasksView.setProgress(mCurrentProgress);
                // Checked after the update, so an ended run can still show one more step before
                // the thread exits.
                if (!isInView) {
                    return;
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when progress hits 100; fails only while the attempt is still running.
            if (isInView) {
                configFailed();
            }
        }

    }

    ITuyaSmartActivatorListener mListener = new ITuyaSmartActivatorListener() {
        @Override
        public void onStep(String step, Object data) {
        }

        @Override
        public void onActiveSuccess(DeviceBean deviceBean) {
            // Cleared first, so the progress thread does not later count the timeout as a failure.
            isInView = false;
            confiThreeIM.setImageResource(R.mipmap.small_ball_configuration_selection);
            // Records the success and the new device's id in DataMaches before the home is
            // refreshed.
            DataMaches.isConfig = true;
            DataMaches.deviceId = deviceBean.devId;
            getHomeDetail();
        }


        @Override
        public void onError(String errorCode, String errorMsg) {
            // Any activator error ends the run the same way as a timeout, with result 6001.
            configFailed();
        }
    };

    /**
     * Reloads the home for DataMaches.homeId. On success the new HomeBean replaces
     * DataMaches.homeBean, and on error the old one stays. Both paths then open MainActivity with
     * type 1.
     */
    private void getHomeDetail() {
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                DataMaches.homeBean = homeBean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                        // Finishes every registered screen, ApConfigActivity included, so the
                        // pairing screens do not stay behind MainActivity; the list is then
                        // emptied.
                        for (Activity activity : ActivityManager.activities) {
                            activity.finish();
                        }
                        ActivityManager.activities.clear();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same navigation as the success path; only DataMaches.homeBean is left
                        // unchanged.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        finish();
                        for (Activity activity : ActivityManager.activities) {
                            activity.finish();
                        }
                        ActivityManager.activities.clear();
                    }
                });

            }
        });
    }
}
