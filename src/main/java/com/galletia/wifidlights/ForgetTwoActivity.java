/*
 * Second step of password recovery, also used to change the signed-in user's password. It shows
 * the account email, requests a verification code for that address and submits the code with the
 * new password to TuyaHomeSdk's user instance. The "Get" label counts down on a Timer thread, with
 * each label change posted back through runOnUiThread. It stays disabled until the count runs out.
 * On a successful reset, every screen in ActivityManager.activities is finished and LoginActivity
 * opens in a fresh task.
 */
package com.galletia.wifidlights;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.Utils;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetTwoActivity extends BaseActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.bingEmailTV)
    TextView bingEmailTV;
    @BindView(R.id.verCodeET)
    EditText verCodeET;
    @BindView(R.id.getTV)
    TextView getTV;
    @BindView(R.id.userPasET)
    EditText userPasET;
    @BindView(R.id.forgetOkTV)
    TextView forgetOkTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.desTV)
    TextView desTV;
    @BindView(R.id.eyeIm)
    ImageView eyeIm;

    private Timer timer;
    /**
     * Seconds left in the resend countdown. The timer decrements it and sets it back to 60 once it
     * drops below zero.
     */
    private int count = 60;

    private String email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgettwo);
        ButterKnife.bind(this);
        email = getIntent().getStringExtra("email");
        // A missing or empty extra is treated as a password change for the signed-in user. Either
        // way, the text of bingEmailTV is the address both SDK calls send.
        if (email == null || "".equals(email)) {
            titleTV.setText("Change password");
            desTV.setText("The Bound Account is");
            bingEmailTV.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());
        } else {
            titleTV.setText("Request password");
            bingEmailTV.setText(email);
        }
        userPasET.setOnKeyListener(onKeyListener);
        verCodeET.setOnKeyListener(onKeyListener);
        keyHidden();
    }

    @OnClick({R.id.backIM, R.id.getTV, R.id.forgetOkTV, R.id.eyeIm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.getTV:
                getCode();
                break;
            case R.id.forgetOkTV:
                forgetOK();
                break;
            case R.id.eyeIm:
                // Selected means the password is shown; each tap flips the state, and the input
                // type follows it.
                eyeIm.setSelected(!eyeIm.isSelected());
                if (eyeIm.isSelected()) {
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    private void getCode() {
        // Disabling the button first stops a second tap from starting another countdown; only the
        // timer enables it again. The countdown runs whether or not the request succeeds, and
        // errors only show a toast.
        getTV.setEnabled(false);
        startTimer();
        TuyaHomeSdk.getUserInstance().getEmailValidateCode(Utils.getCountryZipCode(context), bingEmailTV.getText().toString(), new IValidateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startTimer() {
        // timer is null on the first call and after a finished countdown, so a new Timer is made
        // only then.
        if (timer == null) {
            timer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the Timer's thread, so views are touched only through
                // runOnUiThread. Starting from 60, the first tick shows "59s" one second in. The
                // tick that makes count -1, about 61 seconds after the tap, cancels the timer and
                // restores "Get".
                count--;
                if (count < 0) {
                    timer.cancel();
                    timer = null;
                    count = 60;
                    //通过runOnUiThread()方法来更新UI
                    runOnUiThread(new Runnable() {
                        public void run() {
                            getTV.setText("Get");
                            getTV.setEnabled(true);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // 显示剩余秒数
                            getTV.setText(count + "s");
                        }
                    });
                }
            }
        };
        // First tick after one second, then one every second.
        timer.schedule(task, 1000, 1000);
    }

    private void forgetOK(){
        TuyaHomeSdk.getUserInstance().resetEmailPassword(Utils.getCountryZipCode(context), bingEmailTV.getText().toString(),
                verCodeET.getText().toString(), userPasET.getText().toString(), new IResetPasswordCallback() {
                    @Override
                    public void onSuccess() {
                        // The list includes ForgetOneActivity if it added itself before opening
                        // this screen. Clearing it keeps finished screens out of later passes.
                        for (Activity activity :ActivityManager.activities) {
                            activity.finish();
                        }
                        ActivityManager.activities.clear();
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back
                        // from the login screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(String code, String error) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running is stopped with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // Both the code and the new password need at least one character; no other length or
        // strength rule is applied here.
        forgetOkTV.setEnabled(userPasET.getText().toString().length() >= 1 && verCodeET.getText().toString().length() >= 1);
    }
}
