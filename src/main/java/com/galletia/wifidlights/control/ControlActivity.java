/*
 * Decodes data-point updates from one light, or a group of lights, into the shared static state,
 * and turns commands into published data points. onCreate picks the mode and, for a group, reloads
 * saved values from preferences; onResume and onPause attach this screen as the device listener
 * only while it is visible. Each update goes from onDpUpdate to calNetData, which reads the power,
 * brightness and "102" points, updates the statics, saves them in group mode, then calls the empty
 * hooks refreshView and receiveCmd01, receiveCmd6 or receiveCmd8. sendDps is the outbound path and
 * publishes a map as JSON on a worker thread.
 */
package com.galletia.wifidlights.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.bean.ThreadManager;
import com.galletia.wifidlights.bean.XGTheme;
import com.galletia.wifidlights.other.DialogActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.util.Utils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base screen that drives either one device (when the "id" extra is given) or a group of devices
 * (otherwise). Its static fields (brightness, theme, modes, speed) are shared by every instance of
 * this class and its subclasses, and keep their values from one screen to the next.
 */
public class ControlActivity extends DialogActivity implements IDevListener {
    /**
     * Set only in single-device mode; sendDps, calNetData and the lifecycle methods test it for
     * null to tell the two modes apart.
     */
    public ITuyaDevice tuyaDevice;
    public String devid;
    /**
     * Group mode only; it prefixes every preference key and stays 0 for a single device.
     */
    public long groupid;
    public ITuyaGroup mITuyaGroup;

    /**
     * Created only in group mode, so every save in calNetData is skipped for a single device.
     */
    public SharedPreferences sharedPreferences;
    /**
     * The dim, theme, speed and single defaults here match the preference defaults read in
     * onCreate; onCreate (group mode) and calNetData overwrite them.
     */
    static int dimvalue = 255;//brightness
    static int currentTheme = 1;//theme
    static int currentThemeIndex = 0;
    static int allTheme = 0x00;
    static int sendTheme = 0;
    static int singleMode = 2;
    static int flashmode = 0x01;
    static int flashspeed = 50;
    /**
     * Set by the off dialog's OK button on screens other than MainControlActivity; being static,
     * it stays true for screens opened later, and nothing here resets it.
     */
    static boolean isTurnOFF = false;
    /**
     * Created once and reused by showDialog, so repeated power-off updates do not stack dialogs.
     */
    private Dialog dialog;
    /**
     * Becomes true after a successful single-device publish and is not reset here.
     */
    boolean isControl = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent or empty "id" extra selects group mode.
        devid = getIntent().getStringExtra("id");
        if (devid == null || "".equals(devid)) {
            sharedPreferences = getSharedPreferences("galletia", Context.MODE_PRIVATE);
            // A missing "groupid" extra gives 0, which still builds a group instance and a key
            // prefix.
            groupid = getIntent().getLongExtra("groupid", 0);
            mITuyaGroup = TuyaHomeSdk.newGroupInstance(groupid);
            // The theme is read first because the brightness, speed, single and mode keys below
            // all include it.
            currentTheme = sharedPreferences.getInt(groupid + "theme", 1);
            // The empty string makes the long and int join as text rather than add: groupid 12 and
            // theme 3 give "123dim", not "15dim".
            dimvalue = sharedPreferences.getInt(groupid + "" + currentTheme + "dim", 255);
            flashspeed = sharedPreferences.getInt(groupid + "" + currentTheme + "speed", 50);
            singleMode = sharedPreferences.getInt(groupid + "" + currentTheme + "single", 2);
            if (singleMode == 2) {
                // The mode key adds singleMode too: group 12, theme 3, singleMode 2 gives
                // "1232mode".
                flashmode = sharedPreferences.getInt(groupid + "" + currentTheme + singleMode + "mode", 32);
            } else {
                flashmode = sharedPreferences.getInt(groupid + "" + currentTheme + singleMode + "mode", 32);
            }
        } else {
            tuyaDevice = TuyaHomeSdk.newDeviceInstance(devid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tuyaDevice != null) {
            // Listening only between onResume and onPause means updates that arrive while this
            // screen is paused do not reach calNetData through this listener.
            tuyaDevice.registerDevListener(this);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (tuyaDevice != null)
            tuyaDevice.unRegisterDevListener();
    }

    /**
     * Does nothing here; calNetData calls it after a brightness change and at the end of any "102"
     * payload of 4 or more characters, so a subclass can redraw from the statics.
     */
    void refreshView()
    {

    }

    /**
     * Runs on a cached-pool thread so the caller is not blocked; the map becomes a JSON object
     * string. A single device is first checked in the SDK's cached device data and, if offline,
     * only a toast is shown; a group is published with no online check and only its errors are
     * shown.
     */
    void sendDps(final Map dps) {
        ThreadManager.getInstance().getCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String result = JSONObject.toJSONString(dps);

                if (tuyaDevice != null) {
                    if (!TuyaHomeSdk.getDataInstance().getDeviceBean(devid).getIsOnline()) {
                        // Toasts are posted to the UI thread because this code runs on the pool
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Device is not online!", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }

                    tuyaDevice.publishDps(result, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            // Device publish errors are only printed, not shown to the user.
                            System.out.println("send error" + code);
                        }

                        @Override
                        public void onSuccess() {
                            isControl = true;
                        }
                    });
                } else {
                    mITuyaGroup.publishDps(result, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }

            }
        });


    }

    /**
     * Parses base 16, e.g. "1F" gives 31 and "ff" 255; any non-hex text makes Integer.valueOf
     * throw NumberFormatException.
     */
    private int hexToInt(String num) {
        return Integer.valueOf(num, 16);
    }

    /**
     * Arrives only for a single device, since only tuyaDevice registers this listener; the raw dp
     * string goes straight to calNetData.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        System.out.println("========" + devId + "======" + dpStr);
        calNetData(dpStr);
    }

    /**
     * Shown when power 0 is reported. A call while the dialog is already showing returns without
     * showing it again; show() is posted to the UI thread so the call works from any thread.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_off, null);
        view.findViewById(R.id.okTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On MainControlActivity OK just closes the screen; elsewhere it also fades out
                // and sets the shared isTurnOFF flag.
                if (context instanceof MainControlActivity) {
                    finish();
                } else {
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    isTurnOFF = true;
                }
            }
        });
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog);
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.setCancelable(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Handles one update in three independent parts: power (dp1), brightness (dp3) and the "102"
     * payload. A value of -1, or a null or empty "102" string, counts as absent and that part is
     * skipped.
     */
    public void calNetData(String netData) {
        int dp1 = Utils.getdp1Data(netData);
        if (dp1 != -1) {
            // Power 0 raises the off dialog; any other present value closes it.
            if (dp1 == 0) {
                showDialog();
            } else {
                dismissDialog();
            }
        }
        int dp3 = Utils.getdp3Data(netData);
        if (dp3 != -1) {
            // Saved under the current theme's key, though the "102" part of the same update may
            // change currentTheme afterwards.
            dimvalue = dp3;
            if (sharedPreferences != null)
                sharedPreferences.edit().putInt(groupid + "" + currentTheme + "dim", dimvalue).commit();
            refreshView();
        }
        String data102 = Utils.get102Data(netData);
        if (data102 != null && !"".equals(data102)) {
            // Payloads shorter than 4 characters are ignored whole. The first two hex digits are
            // the command and the next two the theme, which overwrites currentTheme for every
            // command.
            if (data102.length() >= 4) {
                final int command = Integer.valueOf(data102.substring(0, 2),16);
                currentTheme = Integer.valueOf(data102.substring(2, 4),16);
                // Command 0x01 is answered at once with command 0x02 and the same theme, e.g.
                // theme 3 sends "0203000000"; only a single device gets the reply, since sendDps
                // is guarded by tuyaDevice.
                if (command == 0x01) {
                    sendTheme=currentTheme;
                    String theme = String.format("%02x", currentTheme);
                    Map dps = new HashMap();
                    dps.put("102",
                            //返回给设备
                            "02".concat(theme).concat("000000"));
                    if(tuyaDevice!=null)
                    sendDps(dps);

                    // From here, a payload too short for what it announces returns at once: the
                    // reply has gone out and currentTheme has changed, but receiveCmd01 and
                    // refreshView are not called.
                    if(data102.length()<6)
                    {
                        return ;
                    }
                    // Bits 2 to 6 of the third byte each add one theme in ascending order, with
                    // the bit's value as its id; bits 0, 1 and 7 are not read. E.g. 0x0C adds
                    // themes 0x04 and 0x08.
                    int themeinfo =Integer.valueOf(data102.substring(4, 6),16);
                    List<XGTheme> xgThemes = new ArrayList<>();
                    if (((themeinfo>>2)&0x01) >=1) {
                        XGTheme xgTheme = new XGTheme();
                        xgTheme.setTheme(0x04);
                        xgThemes.add(xgTheme);
                    }
                    if (((themeinfo>>3)&0x01) >=1) {
                        XGTheme xgTheme = new XGTheme();
                        xgTheme.setTheme(0x08);
                        xgThemes.add(xgTheme);
                    }
                    if (((themeinfo>>4)&0x01) >=1) {
                        XGTheme xgTheme = new XGTheme();
                        xgTheme.setTheme(0x10);
                        xgThemes.add(xgTheme);
                    }
                    if ((themeinfo >>5 &0x01) >=1) {
                        XGTheme xgTheme = new XGTheme();
                        xgTheme.setTheme(0x20);
                        xgThemes.add(xgTheme);
                    }
                    if ((themeinfo >>6 &0x01) >=1) {
                        XGTheme xgTheme = new XGTheme();
                        xgTheme.setTheme(0x40);
                        xgThemes.add(xgTheme);
                    }
                    // each theme entry: icon index byte, name length byte, then the name
                    if (xgThemes.size() >= 1) {
                        if(data102.length()<10)
                        {
                            return ;
                        }
                        // Entries start at offset 6, and the length byte counts characters of
                        // data102. E.g. "01030C0104abcd0202xy": icon 1, endIndex 4 + 10 = 14, name
                        // "abcd"; then icon 2 at 14, length 2 at 16, so endIndex becomes 18 and
                        // endIndex2 20, name "xy".
                        xgThemes.get(0).setIconIndex(hexToInt(data102.substring(6, 8)));
                        int endIndex = hexToInt(data102.substring(8, 10))
                                + 10;
                        if(data102.length()<endIndex)
                        {
                            return ;
                        }
                        xgThemes.get(0)
                                .setName(data102.substring(10, endIndex));
                        if (xgThemes.size() >= 2) {
                            if(data102.length()<endIndex + 4)
                            {
                                return ;
                            }
                            int iconIndex2 = hexToInt(data102.substring(endIndex, endIndex + 2));
                            xgThemes.get(1).setIconIndex(iconIndex2);
                            // Steps over the icon and length pairs so endIndex points at the start
                            // of the second name.
                            endIndex += 4;
                            int endIndex2 = hexToInt(data102.substring(endIndex - 2, endIndex))
                                    + endIndex;
                            if(data102.length()<endIndex2)
                            {
                                return ;
                            }
                            xgThemes.get(1).setName(data102.substring(endIndex,
                                    endIndex2));
                            if (xgThemes.size() >= 3) {
                                if(data102.length()<endIndex2 + 4)
                                {
                                    return ;
                                }
                                int iconIndex3 = hexToInt(data102.substring(endIndex2, endIndex2 + 2));
                                xgThemes.get(2).setIconIndex(iconIndex3);
                                endIndex2 += 4;
                                int endIndex3 = hexToInt(data102.substring(endIndex2 - 2, endIndex2))
                                        + endIndex2;
                                if(data102.length()<endIndex3)
                                {
                                    return ;
                                }
                                xgThemes.get(2).setName(data102.substring(endIndex2,
                                        endIndex3));
                                // Only the first four themes get an icon and name; a fifth keeps
                                // just its id.
                                if (xgThemes.size() >= 4) {
                                    if(data102.length()<endIndex3 + 4)
                                    {
                                        return ;
                                    }
                                    int iconIndex4 = hexToInt(data102.substring(endIndex3, endIndex3 + 2));
                                    xgThemes.get(3).setIconIndex(iconIndex4);
                                    endIndex3 += 4;
                                    int endIndex4 = hexToInt(data102.substring(endIndex3 - 2, endIndex3))
                                            + endIndex3;
                                    if(data102.length()<endIndex4)
                                    {
                                        return ;
                                    }
                                    xgThemes.get(3).setName(data102.substring(endIndex3,
                                            endIndex4));
                                }
                            }
                        }
                    }
                    // The list is passed even when empty, i.e. when none of bits 2 to 6 was set.
                    receiveCmd01(xgThemes);
                } else if (command == 0x06) {
                    receiveCmd6();
                } else if(data102.length()>=24){
                    flashmode = hexToInt(data102.substring(4, 6));
                    flashspeed = hexToInt(data102.substring(6, 8));
                    dimvalue = hexToInt(data102.substring(8, 10));
                    singleMode = hexToInt(data102.substring(12, 14));
                    // In group mode all five values are saved; the mode key uses the singleMode
                    // just read.
                    if (sharedPreferences != null) {
                        sharedPreferences.edit().putInt(groupid + "" + currentTheme + "dim", dimvalue).commit();
                        sharedPreferences.edit().putInt(groupid + "" + currentTheme + "speed", flashspeed).commit();
                        sharedPreferences.edit().putInt(groupid + "" + currentTheme + "single", singleMode).commit();
                        sharedPreferences.edit().putInt(groupid + "theme", currentTheme).commit();
                        sharedPreferences.edit().putInt(groupid + "" + currentTheme + singleMode + "mode", flashmode).commit();
                    }
                    // Only a payload of exactly 56 characters caches its 42-character tail from
                    // offset 14, keyed by id plus singleMode as two hex digits and the theme in
                    // decimal, e.g. devid "abc", singleMode 2, theme 3 gives "abc023".
                    if(data102.length()==56)
                    {
                        if(devid!=null)
                        {
                            DataMaches.maps.put(devid + String.format("%02x%d", singleMode, currentTheme), data102.substring(14));

                        }else
                        {
                            DataMaches.maps.put(groupid + String.format("%02x%d", singleMode, currentTheme), data102.substring(14));

                        }
                    }

                }
                // Outside the chain above, so a 0x08 payload reaches receiveCmd8 whether or not it
                // was long enough to be parsed as state.
                if (command == 0x08) {
                    receiveCmd8();
                }
                refreshView();
            }

        }

    }

    /**
     * Does nothing here; receives the decoded theme list for command 0x01.
     */
    void receiveCmd01(List<XGTheme> themes){

    }


    protected void onDestroy() {
        super.onDestroy();
        // A group listener (SettingActivity's) goes with its screen, and so does the off dialog.
        if (mITuyaGroup != null) mITuyaGroup.unRegisterGroupListener();
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child finishing with result 5002 for request 5002 closes this screen too.
        if (requestCode == 5002 && resultCode == 5002) {
            finish();
            return;
        }
    }

    /**
     * Listener callbacks other than onDpUpdate do nothing in this class.
     */
    @Override
    public void onDevInfoUpdate(String s) {

    }

    @Override
    public void onRemoved(String s) {

    }

    @Override
    public void onStatusChanged(String s, boolean b) {

    }

    @Override
    public void onNetworkStatusChanged(String s, boolean b) {

    }

    /**
     * Does nothing here; calNetData calls it for command 0x08.
     */
    void receiveCmd8() {

    }

    /**
     * Does nothing here; calNetData calls it for command 0x06.
     */
    void receiveCmd6() {

    }

    void receiveTurnOFF(boolean isTurnOFF) {

    }
}
