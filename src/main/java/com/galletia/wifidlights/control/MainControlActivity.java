/*
 * Shows a device's or group's lighting themes as swipeable cards and turns user actions into
 * commands sent through sendDps under key "102". onCreate binds the views, and init builds the two
 * built-in themes, inflates one card per theme through getView and attaches them to the ViewPager.
 * Swiping to a card sends a theme-select command for a device; for a group it stores the theme and
 * resends the full color frame through sendColor. onResume refreshes the title and, unless the
 * user is coming back from a child screen flagged by isControlView, sends a query for a device.
 * receiveCmd01 and refreshView rebuild the card list or move the pager. Whether tuyaDevice is null
 * decides throughout between the device path (devid) and the group path (groupid).
 */
package com.galletia.wifidlights.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.adapter.ViewPagerAdapter;
import com.galletia.wifidlights.bean.XGTheme;
import com.galletia.wifidlights.group.GroupMoreActivity;
import com.galletia.wifidlights.other.DeviceMoreActivity;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.DataMaches;
import com.galletia.wifidlights.util.Utils;
import com.galletia.wifidlights.utils.DisplayUtils;
import com.galletia.wifidlights.view.CustPagerTransformer;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainControlActivity extends ControlActivity {

    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.createThemeTV)
    TextView createThemeTV;
    @BindView(R.id.moreIM)
    ImageView moreIM;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Themes in card order: index i here is page i of the pager and view i of mList.
     */
    private List<XGTheme> datas = new ArrayList<>();

    /**
     * One inflated card per entry of datas, in the same order, handed to ViewPagerAdapter.
     */
    private List<View> mList  = new ArrayList<>();
    ViewPagerAdapter adapter;
    /**
     * Set just before a child screen opens so the next onResume skips the query; that onResume
     * clears it again.
     */
    private boolean isControlView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maincontrol);
        ButterKnife.bind(this);
        // Insets the pages on both sides by createThemeTV's own side padding plus 10dp.
        viewpager.setPadding(createThemeTV.getPaddingLeft() + DisplayUtils.dp2px(context, 10),0,createThemeTV.getPaddingRight() + DisplayUtils.dp2px(context, 10),0);
        // init needs the bound viewpager, so it must run after ButterKnife.bind.
        init();
        // Registered so the turn-off path in onResume can finish this activity together with the
        // others.
        ActivityManager.activities.add(this);
        // Group path: there is no device to talk to, so the create button is hidden, the stored
        // colors are pushed at once, and the pager reselects the current theme after a 100 ms
        // delay on the main looper.
        if (tuyaDevice == null) {
            createThemeTV.setVisibility(View.INVISIBLE);
            sendColor();
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewpager.setCurrentItem(currentThemeIndex);
                        }
                    });
                }
            },100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isTurnOFF is a superclass flag; when it is set, every registered activity, this one
        // included, is finished and nothing else runs.
        if (isTurnOFF) {
            isTurnOFF = false;
            for (Activity activity : ActivityManager.activities
            ) {
                activity.finish();
            }
            return;
        }

        // The device name is used when devid is non-empty; otherwise the group name is used, and
        // an unknown group leaves the title unchanged.
        if (devid != null && !"".equals(devid)) {
            titleTV.setText(TuyaHomeSdk.getDataInstance().getDeviceBean(devid).name);
        } else {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupid);
            if (groupBean != null)
                titleTV.setText(groupBean.getName());
        }

        // Returning from a child screen consumes the flag and sends nothing. Otherwise a device
        // gets the query "0100000000" and a loading dialog, which is closed after 3000 ms whether
        // or not a reply came; receiveCmd01 also closes it.
        if (isControlView) {
            isControlView = false;
        } else {
            HashMap map = new HashMap<>();
            map.put("102","0100000000");
            if (tuyaDevice != null) {
                Utils.showProgressDialog(context,"Loading....",false);
                sendDps(map);
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelProgressDialog();
                    }
                },3000);
            }
        }
    }



    /**
     * Seeds datas with Christmas (theme 1) and Halloween (theme 2), mapping currentTheme 1 to
     * index 0 and 2 to index 1; any other value keeps the existing currentThemeIndex.
     */
    private void init() {
        XGTheme christmas= new XGTheme();
        christmas.setName("Christmas");
        christmas.setTheme(1);
        if (ControlActivity.currentTheme == 1) {
            currentThemeIndex = 0;
        } else if (ControlActivity.currentTheme == 2) {
            currentThemeIndex = 1;
        }
        datas.add(christmas);

        XGTheme halloween= new XGTheme();
        halloween.setName("Halloween");
        halloween.setTheme(2);
        datas.add(halloween);

        // getView must fill mList before the adapter is created from it.
        getView();
        viewpager.setPageTransformer(false, new CustPagerTransformer(context));
        adapter = new ViewPagerAdapter(mList);
        // Keeps up to two pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        // The page is set before the listener is added, so this first positioning sends no
        // command.
        viewpager.setCurrentItem(currentThemeIndex);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips pages that are already current, e.g. after refreshView has set
                // currentThemeIndex and moved the pager itself, so no command is echoed back.
                if (currentThemeIndex == position) {
                    return;
                }
                XGTheme xgTheme= datas.get(position);
                currentThemeIndex = position;
                ControlActivity.currentTheme = xgTheme.getTheme();
                ControlActivity.sendTheme = xgTheme.getTheme();

                // Example: theme 2 gives "02", so the value is "02" + "02" + "000000" =
                // "0202000000".
                String theme = String.format("%02x", ControlActivity.currentTheme);
                HashMap map = new HashMap<>();
                map.put("102","02" +theme+"000000");
                if (tuyaDevice != null) {
                    sendDps(map);
                } else {
                    // A group has no device reply, so the theme is kept in preferences under
                    // groupid + "theme" and the full color frame is resent.
                    sharedPreferences.edit().putInt(groupid + "theme",ControlActivity.currentTheme).commit();
                    sendColor();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads dim, speed, single-mode and flash-mode for groupid + currentTheme from preferences,
     * with defaults 255, 50, 2, and 63 (single-mode 2) or 32 (otherwise). It then finds the color
     * data in DataMaches.maps, falling back to built-in strings, writes it back, and sends one
     * "03" frame.
     */
    private void sendColor() {
        dimvalue = sharedPreferences.getInt("" + groupid + currentTheme + "dim", 255);
        flashspeed = sharedPreferences.getInt("" + groupid + currentTheme + "speed", 50);
        singleMode = sharedPreferences.getInt("" + groupid + currentTheme + "single", 2);
        if (singleMode == 2) {
            flashmode = sharedPreferences.getInt("" + groupid + currentTheme + singleMode + "mode", 63);
        } else {
            flashmode = sharedPreferences.getInt("" + groupid + currentTheme + singleMode + "mode", 32);
        }

        sendTheme = currentTheme;
        String data;
        if (devid != null) {
            // The key is the id plus singleMode as two hex digits plus the theme, e.g. single-mode
            // 2, theme 1 → id + "021".
            data = DataMaches.maps.get(devid + String.format("%02x%d", singleMode, currentTheme));
        } else {
            data = DataMaches.maps.get(groupid + String.format("%02x%d", singleMode, currentTheme));
        }
        // An empty or missing entry gets a fixed string: one for single-mode 1, and otherwise one
        // per theme, with a third for any theme other than 1 or 2.
        if (data == null || "".equals(data)) {
            if (singleMode == 1) {
                data = "ff0000ff0000ff0000ff0000ff0000ff0000ff0000";
            } else {
                if (currentTheme == 1) {
                    data = "ff0000ffffff00ff00ffffffff0000ffffff00ff00";
                } else if (currentTheme == 2) {
                    data = "ff99006600ffff33006600ffff99006600ffff3300";
                } else {
                    data = "ff0000FFA500FFFF0000FF00007FFF0000FF8B00FF";
                }
            }
        }
        // Writing the value back means later lookups for this key find an entry even when only a
        // default was used.
        if (devid != null) {
            DataMaches.maps.put(devid + String.format("%02x%d", singleMode, currentTheme), data);
        } else {
            DataMaches.maps.put(groupid + String.format("%02x%d", singleMode, currentTheme), data);
        }
        HashMap map = new HashMap<>();
        // Example: theme 1, flash-mode 63, speed 50, dim 255, single-mode 2 → "03" + "01" "3f"
        // "32" "ff" "ff" "02" = "03013f32ffff02", followed by the color data.
        map.put("102", "03" + String.format("%02x%02x%02x%02xff%02x", currentTheme, flashmode, flashspeed, dimvalue, singleMode) + data);
        sendDps(map);
    }

    /**
     * Rebuilds mList from datas and sums the theme numbers into allTheme, e.g. themes 1 and 2 give
     * 3; CreateThemeActivity later receives this sum as "alltheme".
     */
    private void getView() {
        mList.clear();
        allTheme = 0;
        for (int i = 0; i< datas.size(); i++){
            XGTheme xgTheme = datas.get(i);
            allTheme += xgTheme.getTheme();
            View view = LayoutInflater.from(MainControlActivity.this).inflate(R.layout.view_card_item,null);
            ImageView themeIM = view.findViewById(R.id.themeIM);
            TextView themeNameTV = view.findViewById(R.id.themeNameTV);
            ImageView colorModeTV = view.findViewById(R.id.colorModeTV);
            ImageView dimModeTV = view.findViewById(R.id.dimModeTV);
            ImageView modeTV = view.findViewById(R.id.modeTV);
            ImageView speedModeTV = view.findViewById(R.id.speedModeTV);
            ImageView settingModeTV = view.findViewById(R.id.settingModeTV);
            themeNameTV.setText(xgTheme.getName());
            // Device path: themes 1 and 2 get fixed icons, other themes get one of six icons by
            // icon index, and any other index keeps the layout's default image.
            if (tuyaDevice != null) {
                if (xgTheme.getTheme() == 1){
                    themeIM.setImageResource(R.mipmap.christmas_icon);
                }else if (xgTheme.getTheme() == 2) {
                    themeIM.setImageResource(R.mipmap.halloween);
                }else {
                    if (xgTheme.getIconIndex() == 1) {
                        themeIM.setImageResource(R.mipmap.big_star);
                    } else if (xgTheme.getIconIndex() == 2) {
                        themeIM.setImageResource(R.mipmap.big_cake);
                    } else if (xgTheme.getIconIndex() == 3) {
                        themeIM.setImageResource(R.mipmap.big_musice);
                    } else if (xgTheme.getIconIndex() == 4) {
                        themeIM.setImageResource(R.mipmap.big_suona);
                    } else if (xgTheme.getIconIndex() == 5) {
                        themeIM.setImageResource(R.mipmap.big_love);
                    } else if (xgTheme.getIconIndex() == 6) {
                        themeIM.setImageResource(R.mipmap.big_cockhose);
                    }
                }
            } else {
                // Group path: names for themes 1 and 2 come from preferences under groupid + "-" +
                // theme + "name", falling back to the built-in name when the stored one is empty.
                if (xgTheme.getTheme() == 1) {
                    String name = sharedPreferences.getString(groupid + "-" +xgTheme.getTheme() + "name","Christmas");
                    if (name.equals("")) {
                        themeNameTV.setText("Christmas");
                    } else {
                        themeNameTV.setText(sharedPreferences.getString(groupid + "-" +xgTheme.getTheme() + "name","Christmas"));
                    }
                    themeIM.setImageResource(R.mipmap.christmas_icon);
                } else if (xgTheme.getTheme() == 2) {
                    String name = sharedPreferences.getString(groupid + "-" +xgTheme.getTheme() + "name","Halloween");
                    if (name.equals("")) {
                        themeNameTV.setText("Halloween");
                    } else {
                        themeNameTV.setText(sharedPreferences.getString(groupid + "-" + xgTheme.getTheme() + "name", "Halloween"));
                    }
                    themeIM.setImageResource(R.mipmap.halloween);
                }
                // A stored icon index of 1 to 6 replaces the theme icon; the default 0 keeps it.
                int index = sharedPreferences.getInt(groupid + "-" +xgTheme.getTheme() + "index",0);
                if (index == 1) {
                    themeIM.setImageResource(R.mipmap.big_star);
                } else if (index == 2) {
                    themeIM.setImageResource(R.mipmap.big_cake);
                } else if (index == 3) {
                    themeIM.setImageResource(R.mipmap.big_musice);
                } else if (index == 4) {
                    themeIM.setImageResource(R.mipmap.big_suona);
                } else if (index == 5) {
                    themeIM.setImageResource(R.mipmap.big_love);
                } else if (index == 6) {
                    themeIM.setImageResource(R.mipmap.big_cockhose);
                }
            }
            // Each card button opens a child screen with either "id" or "groupid" plus the current
            // theme; isControlView is set first so the following onResume sends no query.
            colorModeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isControlView = true;
                    Intent intent = new Intent(context, RgbPickerActivity.class);
                    if (tuyaDevice != null) {
                        intent.putExtra("id", devid);
                    } else {
                        intent.putExtra("groupid", groupid);
                    }
                    intent.putExtra("theme",ControlActivity.currentTheme);
                    startActivity(intent);
                }
            });
            dimModeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isControlView = true;
                    Intent intent = new Intent(context, DimmingActivity.class);
                    if (tuyaDevice != null) {
                        intent.putExtra("id", devid);
                    } else {
                        intent.putExtra("groupid", groupid);
                    }
                    intent.putExtra("theme",ControlActivity.currentTheme);
                    startActivity(intent);
                }
            });
            modeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isControlView = true;
                    // singleMode, as last loaded by sendColor or set in the superclass, chooses
                    // between the single-mode and multi-mode screens.
                    if (singleMode == 1) {
                        Intent intent = new Intent(context, SingleModeActivity.class);
                        if (tuyaDevice != null) {
                            intent.putExtra("id", devid);
                        } else {
                            intent.putExtra("groupid", groupid);
                        }
                        intent.putExtra("theme",ControlActivity.currentTheme);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, DeviceModeActivity.class);
                        if (tuyaDevice != null) {
                            intent.putExtra("id", devid);
                        } else {
                            intent.putExtra("groupid", groupid);
                        }
                        intent.putExtra("theme",ControlActivity.currentTheme);
                        startActivity(intent);
                    }
                }
            });
            speedModeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isControlView = true;
                    Intent intent = new Intent(context, SpeedActivity.class);
                    if (tuyaDevice != null) {
                        intent.putExtra("id", devid);
                    } else {
                        intent.putExtra("groupid", groupid);
                    }
                    intent.putExtra("theme",ControlActivity.currentTheme);
                    startActivity(intent);
                }
            });

            // Settings does not set isControlView here; onActivityResult sets it for result codes
            // 1001 and 1002. Only the first theme matching currentTheme is attached, and none is
            // attached if no theme matches.
            settingModeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SettingActivity.class);
                    if (tuyaDevice != null) {
                        intent.putExtra("id", devid);
                    } else {
                        intent.putExtra("groupid", groupid);
                    }
                    for (int j = 0; j < datas.size(); j++) {
                        XGTheme theme =  datas.get(j);
                        if (theme.getTheme() == ControlActivity.currentTheme) {
                            intent.putExtra("xgtheme",theme);
                            break;
                        }
                    }
                    startActivityForResult(intent,1000);
                }
            });

            mList.add(view);
        }
    }


    /**
     * Rebuilds datas as the two built-ins followed by the reported themes in the order given,
     * re-inflates every card, then hands the new list to the adapter and closes the loading dialog
     * on the UI thread.
     */
    @Override
    void receiveCmd01(List<XGTheme> themes) {
        datas.clear();
        XGTheme christmas= new XGTheme();
        christmas.setName("Christmas");
        christmas.setTheme(1);
        datas.add(christmas);

        XGTheme halloween= new XGTheme();
        halloween.setName("Halloween");
        halloween.setTheme(2);
        datas.add(halloween);
        for (XGTheme x :themes){
            datas.add(x);
        }
        getView();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.cancelProgressDialog();
                adapter.reloadData(mList);
            }
        });
    }

    /**
     * Finds the index of currentTheme; if no theme matches, currentThemeIndex keeps its old value.
     */
    @Override
    void refreshView() {
        for (int i=0;i<datas.size();i++) {
            if (datas.get(i).getTheme() == currentTheme) {
                currentThemeIndex = i;
                break;
            }
        }
        // When isControl is set, the flag is consumed and the pager moves only if the theme that
        // was sent equals the current theme.
        if (isControl) {
            isControl = false;
            if (ControlActivity.sendTheme != ControlActivity.currentTheme) return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewpager.setCurrentItem(currentThemeIndex);
            }
        });
    }

    @OnClick({R.id.backIM, R.id.createThemeTV, R.id.moreIM})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.createThemeTV:
                // Six entries means the two built-ins plus four custom themes, the cap enforced
                // here.
                if (datas.size() == 6) {
                    Toast.makeText(context,"Only supple 4 customer theme!",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, CreateThemeActivity.class);
                intent.putExtra("id", devid);
                intent.putExtra("alltheme", allTheme);
                startActivityForResult(intent, 1000);
                break;
            case R.id.moreIM:
                        // Only the device path sets isControlView, so returning from group
                        // settings triggers the normal onResume path.
                        if (tuyaDevice != null) {
                            isControlView = true;
                            Intent intent2 = new Intent(context, DeviceMoreActivity.class);
                            intent2.putExtra("id",devid);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(context, GroupMoreActivity.class);
                            intent2.putExtra("groupid",groupid);
                            startActivity(intent2);
                        }
                break;
        }
    }

    /**
     * After the superclass handles the command, isControlView is cleared and onResume is run
     * again, so the title is refreshed and the query is resent.
     */
    @Override
    void receiveCmd6() {
        super.receiveCmd6();
        isControlView =false;
        onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1002 only marks the return from a child screen. Result 1001 carries a new theme,
        // which is sent as "0601" + number + icon + name length (each as two hex digits) + the
        // name. For example, add 4, icon 1, name "Party" gives "060104010" + "5Party", i.e.
        // "0601040105Party". Missing extras default to 4 and 1.
        if (requestCode == 1000 && resultCode == 1002) {
            isControlView = true;
        }
        if (requestCode == 1000 && resultCode == 1001) {
            if (data != null) {
                isControlView = true;
                int add = data.getIntExtra("addtheme",4);
                int icon = data.getIntExtra("themeicon",1);
                String name = data.getStringExtra("name");
                String addStr = String.format("%02x", add);
                String iconStr = String.format("%02x", icon);
                String lengthStr = String.format("%02x", name.length());
                HashMap map = new HashMap<>();
                map.put("102","0601"+addStr + iconStr + lengthStr + name);
                sendDps(map);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears the static RgbPickerActivity.point and removes this activity from the shared list
     * that was filled in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RgbPickerActivity.point = null;
        ActivityManager.activities.remove(this);
    }
}
