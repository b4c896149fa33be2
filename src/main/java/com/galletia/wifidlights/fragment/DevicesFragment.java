/*
 * Lists the home's devices or groups in one ListView, with a tab pair that switches between the
 * two kinds and a screen for each empty list. initData rebuilds the shared data list from
 * DataMaches.homeBean, using the selected tab, and the adapter is then told to reload that same
 * list. Row clicks open control or timer screens, and the row switch sends dps values. For a
 * group, the switch also sends a scene string built from values saved in SharedPreferences and
 * DataMaches.maps. After device configuration, initData may start one OTA check, and the prompt's
 * result leads to the update screen.
 */
package com.galletia.wifidlights.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galletia.wifidlights.R;
import com.galletia.wifidlights.adapter.DevicesAdapter;
import com.galletia.wifidlights.bean.DpsSend;
import com.galletia.wifidlights.control.MainControlActivity;
import com.galletia.wifidlights.group.GroupAddActivity;
import com.galletia.wifidlights.other.DeleteActivity;
import com.galletia.wifidlights.other.SpeechControlActivity;
import com.galletia.wifidlights.other.UpdateActivity;
import com.galletia.wifidlights.timer.TimerListActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DevicesFragment extends Fragment {

    @BindView(R.id.alexaIM)
    ImageView alexaIM;
    @BindView(R.id.devicesEmptyL)
    LinearLayout devicesEmptyL;
    @BindView(R.id.devicesList)
    ListView devicesList;
    @BindView(R.id.deviceTV)
    TextView deviceTV;
    @BindView(R.id.deviceChoseIM)
    ImageView deviceChoseIM;
    @BindView(R.id.groupTV)
    TextView groupTV;
    @BindView(R.id.groupChoseIM)
    ImageView groupChoseIM;
    @BindView(R.id.addTV)
    TextView addTV;
    @BindView(R.id.deviceEmptyTV)
    TextView deviceEmptyTV;
    @BindView(R.id.deviceEmptyDetailTV)
    TextView deviceEmptyDetailTV;
    Unbinder unbinder;
    private DevicesAdapter devicesAdapter;
    /**
     * Preferences file "galletia", which holds per-group theme, dim, speed, single and mode values
     * read when a group is switched on.
     */
    private SharedPreferences sp;
    /**
     * Holds DeviceBean items on the device tab and GroupBean items on the group tab, and the
     * handlers cast by position to match. The adapter is given this same list object, and initData
     * clears and refills it.
     */
    private List data = new ArrayList();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_group_devices, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Counts only the home's own devices; onResume then runs initData, which also counts
        // shared devices and sets this again.
        devicesEmptyL.setVisibility(DataMaches.homeBean.getDeviceList().size() == 0 ? View.VISIBLE : View.GONE);
        // The selected state of deviceTV marks the device tab, and initData and the item click
        // handler both branch on it.
        deviceTV.setSelected(true);
        deviceChoseIM.setVisibility(View.VISIBLE);
        groupChoseIM.setVisibility(View.INVISIBLE);
        addTV.setVisibility(View.GONE);
        // Sets the flag on the hosting activity's window, so it covers that window as a whole and
        // not only this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sp = getActivity().getSharedPreferences("galletia", Context.MODE_PRIVATE);
        // Type 1 shows device rows and type 2 shows group rows; onViewClicked changes it together
        // with the tab selection.
        devicesAdapter = new DevicesAdapter(getActivity(), 1, data);
        devicesAdapter.setOnDeviceTimerClickListener(new DevicesAdapter.onDeviceTimerClickListener() {
            @Override
            public void onDeviceTimerClick(int pos) {
                Intent intent = new Intent(getActivity(), TimerListActivity.class);
                // The adapter type matches the selected tab, so the cast below fits the objects
                // initData put into data.
                if (devicesAdapter.getType() == 1) {
                    DeviceBean deviceBean = (DeviceBean) data.get(pos);
                    intent.putExtra("devid", deviceBean.getDevId());
                } else {
                    GroupBean groupBean = (GroupBean) data.get(pos);
                    intent.putExtra("groupid", groupBean.getId());
                }

                startActivity(intent);
            }

            @Override
            public void onDeviceSwitchClick(int pos, boolean isChecked) {
                // A device gets only dp "1". A group gets dp "1", and when turned on it also gets
                // dp "102" with a scene string rebuilt from saved settings.
                if (devicesAdapter.getType() == 1) {
                    DeviceBean deviceBean = (DeviceBean) data.get(pos);
                    HashMap map = new HashMap();
                    map.put("1", isChecked);

                    new DpsSend().sendDeviceDps(deviceBean.getDevId(), map);
                } else {
                    GroupBean groupBean = (GroupBean) data.get(pos);
                    HashMap map = new HashMap();
                    map.put("1", isChecked);
                    if (isChecked) {
                        // Keys are the group id followed by the theme number and a suffix, and
                        // defaults apply when nothing is saved: theme 1, dim 0xff, speed 0x32,
                        // single 2.
                        int col = sp.getInt(groupBean.getId() + "theme", 1);
                        int light = sp.getInt("" + groupBean.getId() + col + "dim", 0xff);
                        int speed = sp.getInt("" + groupBean.getId() + col + "speed", 0x32);
                        int type = sp.getInt("" + groupBean.getId() + col + "single", 2);
                        int scene = 0;
                        // The mode key also carries the type, and its default is 63 for type 2 and
                        // 32 for any other type.
                        if (type == 2) {
                            scene = sp.getInt("" + groupBean.getId() + col + type + "mode", 63);
                        } else {
                            scene = sp.getInt("" + groupBean.getId() + col + type + "mode", 32);
                        }
                        // For type 2, theme 1 the key is the group id followed by "021"; the put
                        // below writes under the same key and must keep the same format.
                        String key = groupBean.getId() + String.format("%02x%d", type, col);
                        String ms = DataMaches.maps.get(key);
                        // With no stored string, type 1 gets one fixed string, and any other type
                        // gets one chosen by theme 1, 2 or any other number.
                        if (ms == null || "".equals(ms)) {
                            if (type == 1) {
                                ms = "ff0000ff0000ff0000ff0000ff0000ff0000ff0000";
                            } else {
                                if (col == 1) {
                                    ms = "ff0000ffffff00ff00ffffffff0000ffffff00ff00";
                                } else if (col == 2) {
                                    ms = "ff99006600ffff33006600ffff99006600ffff3300";
                                } else {
                                    ms = "ff0000FFA500FFFF0000FF00007FFF0000FF8B00FF";
                                }
                            }
                        }

                        // Stores the string it used, default or not, so the next lookup under this
                        // key returns the same value.
                        DataMaches.maps.put(groupBean.getId() + String.format("%02x%d", type, col), ms);
                        // For theme 1, scene 63, speed 0x32, dim 0xff and type 2, the format gives
                        // "013f32ffff02". The full value is then "03013f32ffff02" followed by ms.
                        map.put("102", "03" + String.format("%02x%02x%02x%02xff%02x", col, scene, speed, light, type) + ms);

                    }

                    // When switched off, the map holds only dp "1" set to false.
                    new DpsSend().sendGroupDps(groupBean.getId(), map);
                }
            }
        });

        devicesList.setAdapter(devicesAdapter);
        devicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MainControlActivity.class);
                // Opens control with type 1 and a device id, or type 2 and a group id, depending
                // on the selected tab.
                if (deviceTV.isSelected()) {
                    DeviceBean deviceBean = (DeviceBean) data.get(position);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", deviceBean.getDevId());
                } else {
                    GroupBean groupBean = (GroupBean) data.get(position);
                    intent.putExtra("type", 2);
                    intent.putExtra("groupid", groupBean.getId());
                }
                startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from DataMaches.homeBean on each resume, so changes made in other screens
        // appear when the user returns.
        initData();
        if (devicesAdapter != null) {
            devicesAdapter.reloadData(data);
        }

    }

    private void update(DeviceBean deviceBean) {
        // An offline device gets a toast and no OTA query.
        if (!deviceBean.getIsOnline()) {
            Toast.makeText(getActivity(), "Device is not online", Toast.LENGTH_SHORT).show();
            return;
        }

        // Saved before the asynchronous query, because onActivityResult reads it after the prompt
        // closes.
        updateDevid = deviceBean.devId;
        IGetOtaInfoCallback otaInfoCallback = new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                if (upgradeInfoBeans == null || upgradeInfoBeans.size() < 1) {
                    return;
                }
                int pos = 0;
                // Finds the first entry whose type is 9; pos ends equal to the size when none
                // matches, and bean is then null.
                while (pos < upgradeInfoBeans.size()) {
                    if (upgradeInfoBeans.get(pos).getType() == 9) {
                        break;
                    }

                    pos++;
                }
                UpgradeInfoBean bean = pos < upgradeInfoBeans.size() ? upgradeInfoBeans.get(pos) : null;
                // Only upgrade status 1 opens the prompt, and request code 5003 ties its result
                // back to onActivityResult.
                if (bean != null && bean.getUpgradeStatus() == 1) {
                    Intent intent = new Intent(getActivity(), DeleteActivity.class);
                    intent.putExtra("title", "Prompt");
                    intent.putExtra("message", "A new version has been detected. Select OK to update");
                    startActivityForResult(intent, 5003);
                }
            }

            @Override
            public void onFailure(String code, String error) {

            }
        };
        TuyaHomeSdk.newOTAInstance(deviceBean.devId).getOtaInfo(otaInfoCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so view references in this class are null after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.addTV, R.id.alexaIM, R.id.deviceTV, R.id.groupTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deviceTV:
                deviceTV.setSelected(true);
                groupTV.setSelected(false);
                // Selection and type change before initData, because initData picks its branch
                // from deviceTV.isSelected().
                devicesAdapter.setType(1);
                initData();
                devicesAdapter.reloadData(data);
                deviceTV.setTextColor(Color.parseColor("#63788B"));
                groupTV.setTextColor(Color.parseColor("#C2D1DA"));
                deviceTV.setTypeface(Typeface.DEFAULT_BOLD);
                groupTV.setTypeface(Typeface.DEFAULT);
                deviceChoseIM.setVisibility(View.VISIBLE);
                groupChoseIM.setVisibility(View.INVISIBLE);
                addTV.setVisibility(View.GONE);
                // The Alexa icon shows only on the device tab, and the add-group text shows only
                // on the group tab.
                alexaIM.setVisibility(View.VISIBLE);
                break;
            case R.id.groupTV:
                deviceTV.setSelected(false);
                groupTV.setSelected(true);
                devicesAdapter.setType(2);
                initData();
                devicesAdapter.reloadData(data);
                groupTV.setTextColor(Color.parseColor("#63788B"));
                deviceTV.setTextColor(Color.parseColor("#C2D1DA"));
                groupTV.setTypeface(Typeface.DEFAULT_BOLD);
                deviceTV.setTypeface(Typeface.DEFAULT);
                deviceChoseIM.setVisibility(View.INVISIBLE);
                groupChoseIM.setVisibility(View.VISIBLE);
                addTV.setVisibility(View.VISIBLE);
                alexaIM.setVisibility(View.GONE);
                break;
            case R.id.alexaIM:
                startActivity(new Intent(getActivity(), SpeechControlActivity.class));
                break;
            case R.id.addTV:
                startActivity(new Intent(getActivity(), GroupAddActivity.class));
                break;
            default:
        }
    }

    private void initData() {
        data.clear();
        // Device tab: own devices come first, then shared ones, and the whole list is then sorted.
        if (deviceTV.isSelected()) {
            for (DeviceBean temp : DataMaches.homeBean.getDeviceList()) {
                data.add(temp);
                // Runs once after configuration. The first own device whose id equals
                // DataMaches.deviceId clears isConfig and starts an OTA check.
                if (DataMaches.isConfig && !temp.isShare) {
                    if (temp.devId.equals(DataMaches.deviceId)) {
                        DataMaches.isConfig = false;
                        update(temp);
                    }
                }
            }
            for (DeviceBean temp : DataMaches.homeBean.getSharedDeviceList()) {
                data.add(temp);
            }

            // Orders by getTime descending, so the device with the larger time comes first.
            Collections.sort(data, new Comparator<DeviceBean>() {
                @Override
                public int compare(DeviceBean o1, DeviceBean o2) {
                    return (int) (o2.getTime() - o1.getTime());
                }
            });
            deviceEmptyTV.setText("List of devices is empty");
            deviceEmptyDetailTV.setText(getActivity().getResources().getString(R.string.clickhome));
            devicesEmptyL.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        } else {

            // Group tab: own groups, then shared groups, in the order homeBean returns them, with
            // no sorting.
            data.addAll(DataMaches.homeBean.getGroupList());
            data.addAll(DataMaches.homeBean.getSharedGroupList());
            deviceEmptyTV.setText("List of group is empty");
            deviceEmptyDetailTV.setText("Easily add group");
            devicesEmptyL.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Can be called from any thread, because the rebuild and reload are posted to the UI thread of
     * the hosting activity.
     */
    public void refreshView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
                devicesAdapter.reloadData(data);
            }
        });
    }

    /**
     * Device id of the last device whose OTA info was queried in update.
     */
    String updateDevid;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens the update screen only when the prompt started with 5003 returns result code 3001.
        if (requestCode == 5003 && resultCode == 3001) {
            Intent intent = new Intent(getActivity(), UpdateActivity.class);
            intent.putExtra("id", updateDevid);
            startActivity(intent);
        }
    }
}
