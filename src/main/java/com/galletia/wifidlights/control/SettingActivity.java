/*
 * Shows the settings screen for one theme and turns the user's choices into theme commands or
 * local group state. onCreate reads the XGTheme from the intent and registers a group listener
 * that passes raw data-point strings to calNetData. The buttons open a confirmation screen or the
 * theme editor with request codes. onActivityResult then sends payloads on data point "102"
 * through sendDps, or, when no single device is bound, writes the name and icon to
 * SharedPreferences and restarts the control screen. Replies arrive through the overridden
 * receiveCmd6, receiveCmd8 and refreshView, and the last two are ignored while isFirst is true.
 */
package com.galletia.wifidlights.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.XGTheme;
import com.galletia.wifidlights.other.DeleteActivity;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.sdk.api.IGroupListener;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends ControlActivity implements IGroupListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.modifyThemeTV)
    TextView modifyThemeTV;
    @BindView(R.id.deleteThemeTV)
    TextView deleteThemeTV;
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.themeDefaultsTV)
    TextView themeDefaultsTV;
    /**
     * Starts true and is cleared only by the delayed task posted in onResume. No line shown here
     * sets it back to true.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // For theme numbers 1 and 2, the delete button is always hidden, while the modify button
        // is hidden only when a single device is bound.
        xgTheme = (XGTheme) getIntent().getSerializableExtra("xgtheme");
        if (xgTheme.getTheme() == 1 || xgTheme.getTheme() == 2) {
            if (tuyaDevice != null)
                modifyThemeTV.setVisibility(View.GONE);
            deleteThemeTV.setVisibility(View.GONE);
        }
        //群组监听
        if (mITuyaGroup != null) {
            // Subscribes this activity so that group data-point updates reach onDpUpdate.
            // receiveCmd8 unregisters the listener before it restarts the screens.
            mITuyaGroup.registerGroupListener(this);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // For the first second after each resume, refreshView and receiveCmd8 ignore incoming
        // data, so a reply that arrives while the screen opens does not close it or show a reset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirst = false;
            }
        }, 1000);
    }

    private XGTheme xgTheme;


    @Override
    void receiveCmd6() {
        super.receiveCmd6();
        for (Activity activity : ActivityManager.activities) {
            activity.finish();
        }
        Intent intent = new Intent(context, MainControlActivity.class);
        intent.putExtra("type", 1);
        if (tuyaDevice != null) {
            intent.putExtra("id", devid);
        } else {
            intent.putExtra("groupid", groupid);
        }
        startActivity(intent);
        finish();
    }


    @OnClick({R.id.backIM, R.id.deleteThemeTV, R.id.modifyThemeTV, R.id.themeDefaultsTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.deleteThemeTV:
                deleteTheme();
                break;
            case R.id.modifyThemeTV:
                // For groups, the name comes from the preference key made of group id, "-", theme
                // number and "name"; for example, group 7 and theme 1 give "7-1name". For devices,
                // the name taken from the intent is left unchanged.
                if (tuyaDevice == null) {
                    if (xgTheme.getTheme() == 1) {
                        // An empty stored name counts as unset; receiveCmd8 writes "" on reset,
                        // so this falls back to the built-in name rather than showing a blank one.
                        if (sharedPreferences.getString(groupid + "-" + xgTheme.getTheme() + "name", "Christmas").equals("")) {
                            xgTheme.setName("Christmas");
                        } else {
                            xgTheme.setName(sharedPreferences.getString(groupid + "-" + xgTheme.getTheme() + "name", "Christmas"));
                        }
                    } else {
                        if (sharedPreferences.getString(groupid + "-" + xgTheme.getTheme() + "name", "Halloween").equals("")) {
                            xgTheme.setName("Halloween");
                        } else {
                            xgTheme.setName(sharedPreferences.getString(groupid + "-" + xgTheme.getTheme() + "name", "Halloween"));
                        }
                    }
                }
                // Request code 2000. onActivityResult acts on it only when the result code is
                // 2001.
                Intent intent = new Intent(context, CreateThemeActivity.class);
                intent.putExtra("id", devid);
                intent.putExtra("xgtheme", xgTheme);
                startActivityForResult(intent, 2000);
                break;
            case R.id.themeDefaultsTV:
                setThemeDefault();
                break;
        }
    }

    @Override
    void refreshView() {
        super.refreshView();
        if (isFirst) {
            return;
        }
        onBackPressed();
    }

    @Override
    void receiveCmd8() {
        super.receiveCmd8();
        if (isFirst) {
            return;
        }
        if (tuyaDevice == null) {
            // Group reset writes the defaults under keys with no separator. Group 7 and
            // currentTheme 3 give "731mode"=32, "732mode"=63, "73dim"=255 and "73speed"=50. The
            // name and index keys use xgTheme.getTheme() instead of currentTheme.
            sharedPreferences.edit().putInt(groupid + "" + currentTheme + "1mode", 32).commit();
            sharedPreferences.edit().putInt(groupid + "" + currentTheme + "2mode", 63).commit();
            sharedPreferences.edit().putInt(groupid + "" + currentTheme + "dim", 255).commit();
            sharedPreferences.edit().putInt(groupid + "" + currentTheme + "speed", 50).commit();
            // The format writes the first number as two hex digits and then the theme in decimal.
            // Group 7 and theme 3 give the keys "7023" and "7013", and both are cleared to "".
            DataMaches.maps.put(groupid + String.format("%02x%d", 2, currentTheme), "");
            DataMaches.maps.put(groupid + String.format("%02x%d", 1, currentTheme), "");
            sharedPreferences.edit().putString(groupid + "-" + xgTheme.getTheme() + "name", "")
                    .putInt(groupid + "-" + xgTheme.getTheme() + "index", 0).commit();
        }
        Toast.makeText(context, "Reset successful", Toast.LENGTH_SHORT).show();
        // A bound device only closes this screen. A group drops its listener and then restarts
        // through receiveCmd6.
        if (tuyaDevice != null) {
            onBackPressed();
        } else {
            if (mITuyaGroup != null) {
                mITuyaGroup.unRegisterGroupListener();
            }
            receiveCmd6();
        }

    }

    /**
     * The result 1002 is set before super.onBackPressed(), which finishes the activity and hands
     * the result back.
     */
    @Override
    public void onBackPressed() {
        setResult(1002);
        super.onBackPressed();
        finish();
    }

    private void setThemeDefault() {
        Intent intent = new Intent(context, DeleteActivity.class);
        intent.putExtra("title", "Default Settings");
        intent.putExtra("message", "Are you sure you want to restore default settings?");
        // Request 2003 confirms a restore to defaults. Like the delete request 2002 below, it is
        // acted on only when the result code is 3001.
        startActivityForResult(intent, 2003);
    }

    private void deleteTheme() {
        Intent intent = new Intent(context, DeleteActivity.class);
        intent.putExtra("title", "Warn");
        intent.putExtra("message", "Sure to delete this theme?");
        startActivityForResult(intent, 2002);
    }

    /**
     * Builds the payload for data point "102". With value 1, theme 3 gives "0803000000".
     * Otherwise, theme 3, icon 5 and the name "Party" give "0602" + "03" + "05" + "05" + "Party".
     * The length is the character count in at least two hex digits, so 10 characters become "0a".
     */
    private void sendThemeControl(int value) {
        if (value == 1) {
            String hex = String.format("%02x", currentTheme);
            Map<String, Object> maps = new HashMap<>();
            maps.put("102", "08" + hex + "000000");
            sendDps(maps);
        } else {
            String position = String.format("%02x", currentTheme);
            String themeicon = String.format("%02x", xgTheme.getIconIndex());
            String length = String.format("%02x", xgTheme.getName().length());
            Map<String, Object> maps = new HashMap<>();
            maps.put("102", "0602" + position + themeicon + length + xgTheme.getName());
            sendDps(maps);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A device receives a "0603" payload built like the one in sendThemeControl, but its
        // position comes from xgTheme.getTheme() rather than currentTheme. A group stores the name
        // and icon locally and restarts. themeicon falls back to 1 when the extra is absent.
        if (requestCode == 2000 && resultCode == 2001) {
            int themeicon = data.getIntExtra("themeicon", 1);
            String name = data.getStringExtra("name");
            if (tuyaDevice != null) {
                String position = String.format("%02x", xgTheme.getTheme());
                String icon = String.format("%02x", themeicon);
                String length = String.format("%02x", name.length());
                Map<String, Object> maps = new HashMap<>();
                maps.put("102", "0603" + position + icon + length + name);
                sendDps(maps);
            } else {
                sharedPreferences.edit().putString(groupid + "-" + xgTheme.getTheme() + "name", name)
                        .putInt(groupid + "-" + xgTheme.getTheme() + "index", themeicon).commit();
                receiveCmd6();
            }
        }
        if (requestCode == 2003 && resultCode == 3001) {
            sendThemeControl(1);
        }
        if (requestCode == 2002 && resultCode == 3001) {
            sendThemeControl(2);
        }
    }

    @Override
    public void onGroupInfoUpdate(long l) {

    }

    @Override
    public void onDpUpdate(long groupId, String dps) {
        // Hands each raw group data-point string to calNetData for handling.
        calNetData(dps);
    }

    @Override
    public void onGroupRemoved(long l) {

    }
}
