/*
 * Collects the Wi-Fi name and password used for device pairing, then fetches an activation token
 * for DataMaches.homeId from the Tuya cloud before moving on. The SSID field is filled from the
 * current Wi-Fi once location permission is available, and the password field is prefilled from
 * preferences keyed by SSID. On confirm, a successful token request places the token, SSID and
 * password in ConfigingActivity's static fields, saves the password, and starts that screen for
 * result. Its result code then either chains to ConfigResultActivity or closes this screen.
 */
package com.galletia.wifidlights.config;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.android.device.utils.WiFiUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

public class SmartConfigActivity extends BaseActivity {


    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.routerNameET)
    EditText routerNameET;
    @BindView(R.id.userPasET)
    EditText userPasET;
    @BindView(R.id.confirmConfigTV)
    TextView confirmConfigTV;
    @BindView(R.id.eyeIm)
    ImageView eyeIm;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.configContentTV)
    TextView configContentTV;
    @BindView(R.id.configIM)
    ImageView configIM;
    /**
     * Private "WIFI-Dlight" store that maps each SSID to the last password that produced a token;
     * getToken writes it and onCreate reads it.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        ButterKnife.bind(this);
        titleTV.setText("Add device");
        // This is provisional: keyHidden at the end of onCreate recomputes it from the two fields.
        confirmConfigTV.setEnabled(true);
        configContentTV.setVisibility(View.INVISIBLE);
        configIM.setVisibility(View.INVISIBLE);
        // Must run before the prefill below, because the lookup key is whatever SSID
        // initPermission wrote into routerNameET. If it had to ask for permission, the field is
        // still empty here, and the later permission callback fills only the SSID.
        initPermission();
        // Registered in the shared ActivityManager list here and removed in onDestroy.
        ActivityManager.activities.add(this);
        sharedPreferences = getSharedPreferences("WIFI-Dlight", Context.MODE_PRIVATE);
        // Prefill the password last saved for this SSID
        userPasET.setText(sharedPreferences.getString(routerNameET.getText().toString(),""));
        keyHidden();

    }

    private void initPermission() {
        // The request branch is reached only on API 23 and above, and the check covers coarse
        // location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                    , 1);
            // Returning skips the SSID lookup; onRequestPermissionsResult performs it when the
            // grant comes back with request code 1.
            return;
        }
        routerNameET.setText(WiFiUtil.getCurrentSSID(context));
    }

    /**
     * Nothing is handed to ConfigingActivity until the token request succeeds. On failure no
     * screen opens; the cloud's message is shown.
     */
    private void getToken(){
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(DataMaches.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                // The token, SSID and password reach ConfigingActivity through its static fields,
                // not intent extras; only isSmart travels in the Intent.
                ConfigingActivity.token = token;
                Intent intent = new Intent(context, ConfigingActivity.class);
                ConfigingActivity.ssid = routerNameET.getText().toString();
                ConfigingActivity.password = userPasET.getText().toString();
                intent.putExtra("isSmart", true);
                // The password is saved only after a token is obtained. commit() writes
                // synchronously, so the pair is stored before the next screen starts, and a
                // repeated SSID overwrites its old password.
                sharedPreferences.edit().putString(routerNameET.getText().toString(),userPasET.getText().toString()).commit();
                // Request code 6000 is the one onActivityResult matches.
                startActivityForResult(intent, 6000);
            }

            @Override
            public void onFailure(String code, String error) {
                // Clears any token left from an earlier success so the static field does not carry
                // it.
                ConfigingActivity.token = "";
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.backIM, R.id.confirmConfigTV, R.id.eyeIm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.confirmConfigTV:
                getToken();
                break;
            case R.id.eyeIm:
                // The selected state doubles as the show-password flag: each tap flips it, and the
                // input type then follows it.
                eyeIm.setSelected(!eyeIm.isSelected());
                if (eyeIm.isSelected()) {
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.activities.remove(this);
    }

    @Override
    public void keyHidden() {
        super.keyHidden();
        // Both fields need at least one character; for example, SSID "Home" with an empty password
        // leaves the confirm view disabled.
        confirmConfigTV.setEnabled(routerNameET.getText().toString().length() >= 1 && userPasET.getText().toString().length() >= 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 6001 chains to ConfigResultActivity under the same request code, so its result is
        // handled here again; 6002 closes this screen. Any other code leaves it open.
        if (requestCode == 6000 && resultCode == 6001) {
            startActivityForResult(new Intent(context, ConfigResultActivity.class), 6000);
        }
        if (requestCode == 6000 && resultCode == 6002) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked; a denial leaves the SSID field as it
        // was.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            routerNameET.setText(WiFiUtil.getCurrentSSID(context));
        }
    }
}
