/*
 * Signs a user in by email through TuyaHomeSdk, then makes sure a home exists and loads its
 * details before opening MainActivity. On start it fills the fields from saved preferences and
 * shows an advertisement overlay. A one-second Timer counts down on the skip button and hides the
 * overlay at zero. A successful login runs login, then an optional account upgrade, then applogin,
 * then createHome or getHomeDetail, each step starting the next from its success callback. Every
 * error path shows a toast and closes the progress dialog opened in login.
 */
package com.galletia.wifidlights;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.util.Utils;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Login screen: the ButterKnife fields are filled by ButterKnife.bind in onCreate, so no view
 * field may be used before that call.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.userNameET)
    EditText userNameET;
    @BindView(R.id.userPasET)
    EditText userPasET;
    @BindView(R.id.loginTV)
    TextView loginTV;
    @BindView(R.id.signUpTV)
    TextView signUpTV;
    @BindView(R.id.forgetTV)
    TextView forgetTV;
    @BindView(R.id.eyeIm)
    ImageView eyeIm;
    /**
     * Holds the last successful username and password, written in login's success callback and
     * read back in onCreate.
     */
    SharedPreferences sharedPreferences;
    @BindView(R.id.skipB)
    Button skipB;
    @BindView(R.id.appUrlIM)
    ImageView appUrlIM;
    @BindView(R.id.advertiseR)
    RelativeLayout advertiseR;
    /**
     * Non-null only while the advertisement count-down runs; the skip button, the final tick and
     * onDestroy each cancel it and set it to null, so a later check sees it has stopped.
     */
    private Timer timer5s;
    /**
     * Seconds still shown on the skip button; it is read and decremented only inside the Runnable
     * posted to the UI thread.
     */
    int count = 5;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        userNameET.setOnKeyListener(onKeyListener);
        userPasET.setOnKeyListener(onKeyListener);
        // Pre-fills both fields with the credentials saved by the last successful login, or empty
        // text when none were saved.
        sharedPreferences = getSharedPreferences("WIFI-Dlight", Context.MODE_PRIVATE);
        userNameET.setText(sharedPreferences.getString("username", ""));
        userPasET.setText(sharedPreferences.getString("userpas", ""));
        // Runs after the pre-fill so that saved credentials enable the login button at once.
        keyHidden();
        // Counts down on the skip button and hides the advertisement overlay when it reaches zero
        timer5s = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timer5s == null) return; // a tick posted before the count-down ended or was skipped
                        // With count starting at 5, ticks at 1 s to 5 s show "5s skip" down to "1s
                        // skip" and leave count at 0, so the tick at 6 s cancels the timer and
                        // hides the overlay.
                        if (count <= 0) {
                            timer5s.cancel();
                            timer5s = null;
                            advertiseR.setVisibility(View.GONE);
                            return;
                        }
                        skipB.setText(count + "s skip");
                        count--;
                    }
                });
            }
        };
        // First tick after one second, then one tick every second on the Timer's own thread;
        // runOnUiThread moves each tick onto the UI thread.
        timer5s.schedule(timerTask, 1000, 1000);
    }

    /**
     * One handler for all six clickable views, chosen by view id; the binding class routes each
     * click here.
     */
    @OnClick({R.id.loginTV, R.id.signUpTV, R.id.forgetTV, R.id.eyeIm, R.id.skipB, R.id.appUrlIM})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginTV:
                login();
                break;
            case R.id.signUpTV:
                // Adds this screen to the shared ActivityManager.activities list before opening
                // the sign-up flow; onResume clears that list again.
                ActivityManager.activities.add(this);
                startActivity(new Intent(context, RegOneActivity.class));
                break;
            case R.id.forgetTV:
                ActivityManager.activities.add(this);
                startActivity(new Intent(context, ForgetOneActivity.class));
                break;
            case R.id.eyeIm:
                // The eye icon's selected state means the password is visible: selected switches
                // the field to visible-password input, unselected switches it back to masked
                // input.
                eyeIm.setSelected(!eyeIm.isSelected());
                if (eyeIm.isSelected())
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.skipB:
                // Stops the count-down early so a tick already posted to the UI thread finds
                // timer5s null and does nothing.
                if (timer5s != null) {
                    timer5s.cancel();
                    timer5s = null;
                }
                advertiseR.setVisibility(View.GONE);
                break;
            case R.id.appUrlIM:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.galletia.dlight");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared activity list each time this screen comes to the front.
        ActivityManager.activities.clear();
        // Logs the SDK user out on every resume, so each return to this screen starts from a
        // signed-out session; both callbacks ignore the result.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Opens a progress dialog that stays up until MainActivity is started or one of the error
     * callbacks closes it.
     */
    private void login() {
        Utils.showProgressDialog(context, "Loading....", false);
        // Sends trimmed username and password, with the country code taken from
        // Utils.getCountryZipCode.
        TuyaHomeSdk.getUserInstance().loginWithEmail(Utils.getCountryZipCode(context), userNameET.getText().toString().trim(), userPasET.getText().toString().trim(), new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // Stores the untrimmed field text; commit writes synchronously before the upgrade
                // check runs.
                sharedPreferences.edit().putString("username", userNameET.getText().toString()).
                        putString("userpas", userPasET.getText().toString()).commit();
                // When the SDK reports that the account needs an upgrade, applogin runs only after
                // upgradeVersion succeeds; a failed upgrade ends the login with a toast.
                if (TuyaHomeSdk.getUserInstance().checkVersionUpgrade()) {
                    TuyaHomeSdk.getUserInstance().upgradeVersion(new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                    Utils.cancelProgressDialog();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            applogin();
                        }
                    });
                } else {
                    applogin();
                }
            }

            @Override
            public void onError(String code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        Utils.cancelProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Picks the home used by the rest of the app: it queries the user's homes and either takes one
     * or creates one, and both paths continue in getHomeDetail.
     */
    private void applogin() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                // A null or empty list means the account has no home yet, so one is created.
                if (homeBeans == null || homeBeans.size() < 1) {
                    createHome();
                } else {
                    // With several homes, only the first one in the returned list is used.
                    DataMaches.homeId = homeBeans.get(0).getHomeId();
                    getHomeDetail();
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        Utils.cancelProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Loads the full HomeBean for DataMaches.homeId into DataMaches.homeBean; MainActivity reads
     * that bean as soon as it resumes, so it is opened only after the bean is set.
     */
    private void getHomeDetail() {
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                DataMaches.homeBean = bean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(context, MainActivity.class));
                        // Finishing here removes the login screen, so Back from MainActivity does
                        // not return to it.
                        finish();
                        Utils.cancelProgressDialog();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        Utils.cancelProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Creates a home for an account that has none, then stores its id and loads its details in the
     * same way an existing home would be loaded.
     */
    private void createHome() {
        // Creates the home with zero coordinates and an empty room list.
        TuyaHomeSdk.getHomeManagerInstance().createHome("Galletia", 0, 0, "shenzhen", new ArrayList<String>(), new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                DataMaches.homeId = bean.getHomeId();
                getHomeDetail();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                        Utils.cancelProgressDialog();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the count-down when the screen is destroyed before it finishes, so no further
        // ticks are posted.
        if (timer5s != null) {
            timer5s.cancel();
            timer5s = null;
        }
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // Enables the login button only when both the username and the password hold at least one
        // character.
        loginTV.setEnabled(userNameET.getText().toString().length() >= 1 && userPasET.getText().toString().length() >= 1);
    }
}
