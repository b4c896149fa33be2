/*
 * Collects the router SSID and password for pairing a light through its hotspot. onCreate fills
 * the SSID when location permission allows it, restores the password saved for that SSID, starts a
 * pairing-token request and opens ConfigAnimActivity on top. Confirm passes ssid, password and
 * token to ConfigingActivity through its static fields and starts it with request 6000. Result
 * 6001 opens ConfigResultActivity under the same request, and 6002 closes this screen. The screen
 * registers itself in ActivityManager.activities so a successful pairing can finish it.
 */
package com.galletia.wifidlights.config;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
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

public class ApConfigActivity extends BaseActivity {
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
    /**
     * Maps each router SSID to the last password entered for it; it is opened in onCreate, so
     * click handling relies on onCreate having run.
     */
    SharedPreferences sharedPreferences;
    @BindView(R.id.titleTV)
    TextView titleTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        ButterKnife.bind(this);
        titleTV.setText("Add device");
        confirmConfigTV.setEnabled(true);
        // Must run before the preferences lookup below, because that lookup is keyed by the SSID
        // this call may put in the field.
        initPermission();
        // Lets ConfigingActivity finish this screen after a successful pairing; onDestroy removes
        // the entry again.
        ActivityManager.activities.add(this);
        // Asynchronous; confirm checks ConfigingActivity.token and asks again if it is still null
        // or empty.
        getToken();
        sharedPreferences = getSharedPreferences("WIFI-Dlight", MODE_PRIVATE);
        // If the permission request is still pending, the field is empty here, so the lookup uses
        // an empty SSID as its key.
        userPasET.setText(sharedPreferences.getString(routerNameET.getText().toString(), ""));
        // Overrides the unconditional enable above: confirm stays enabled only if both fields
        // already hold text.
        keyHidden();
        startActivity(new Intent(context, ConfigAnimActivity.class));
    }

    /**
     * On Android 6.0 and later without coarse location, asks for both location permissions with
     * request code 1, and onRequestPermissionsResult fills the SSID. Otherwise it fills the field
     * with the current SSID at once.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            routerNameET.setText(WiFiUtil.getCurrentSSID(context));
        }
    }

    /**
     * Requests a pairing token for DataMaches.homeId and stores it in the static
     * ConfigingActivity.token, which ConfigingActivity passes to its activator builder. On failure
     * it stores an empty string, which confirm treats the same as no token.
     */
    private void getToken() {
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(DataMaches.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                ConfigingActivity.token = token;
            }

            @Override
            public void onFailure(String code, String error) {
                ConfigingActivity.token = "";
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
                // Null means no reply yet and empty means the request failed; either way a new
                // request starts and the user has to tap again.
                if (ConfigingActivity.token == null || "".equals(ConfigingActivity.token)) {
                    getToken();
                    Toast.makeText(context, "Network error!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Configuration only starts once the phone is joined to the device's hotspot
                if (WiFiUtil.getCurrentSSID(context).startsWith("SmartLife")) {
                    Intent intent = new Intent(context, ConfigingActivity.class);
                    // ConfigingActivity reads these statics in config() during its onCreate, so
                    // they must be set before it starts.
                    ConfigingActivity.ssid = routerNameET.getText().toString();
                    ConfigingActivity.password = userPasET.getText().toString();
                    // Saves the password under this SSID so reopening the screen on the same
                    // network restores it; commit writes synchronously.
                    sharedPreferences.edit().putString(routerNameET.getText().toString(),
                            userPasET.getText().toString()).commit();
                    // onActivityResult matches request 6000; ConfigingActivity returns 6001 when
                    // pairing fails or times out.
                    startActivityForResult(intent, 6000);
                } else {
                    // The phone is not on the hotspot yet, so the system Wi-Fi settings open; the
                    // user switches networks and presses confirm again.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.eyeIm:
                // Selected shows the password as visible text, and unselected masks it again.
                eyeIm.setSelected(!eyeIm.isSelected());
                if (eyeIm.isSelected()) {
                    userPasET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    userPasET.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.activities.remove(this);
    }

    /**
     * Runs the base behaviour, then enables confirm only when both fields hold at least one
     * character; for example, SSID "Home" with an empty password leaves it disabled.
     */
    @Override
    public void keyHidden() {
        super.keyHidden();
        confirmConfigTV.setEnabled(routerNameET.getText().toString().length() >= 1 && userPasET.getText().toString().length() >= 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6001 is ConfigingActivity's failure result. The result screen opens under the same
        // request code, so its retry result 6002 also comes back here.
        if (requestCode == 6000 && resultCode == 6001) {
            Intent intent = new Intent(context, ConfigResultActivity.class);
            startActivityForResult(intent, 6000);
        }
        // 6002 comes from the retry button on ConfigResultActivity and closes this screen as well.
        if (requestCode == 6000 && resultCode == 6002) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches initPermission, and only the first entry, coarse location, is checked
        // before the SSID is filled.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            routerNameET.setText(WiFiUtil.getCurrentSSID(context));
        }
    }
}
