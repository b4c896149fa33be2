/*
 * Lets the user pick devices from the current home to add to a group: a new group when no
 * "groupid" extra is given, or an existing group otherwise. Devices are split between an RGB tab
 * and an "other" tab by dp "101". initData rebuilds the shared datas list from
 * DataMaches.homeBean, filtered by the active tab and by existing membership, and the adapter
 * shows that list. Saving a new group first asks for a name through RenameActivity and then calls
 * createGroup. Saving an existing group sends the old members plus the chosen devices. On success
 * the home detail is reloaded into DataMaches.homeBean before the screen finishes.
 */
package com.galletia.wifidlights.group;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.adapter.SelectDevicesAdapter;
import com.galletia.wifidlights.other.RenameActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupAddActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.saveTV)
    TextView saveTV;
    @BindView(R.id.rgbTV)
    TextView rgbTV;
    @BindView(R.id.rgbChoseIM)
    ImageView rgbChoseIM;
    @BindView(R.id.OtherTV)
    TextView OtherTV;
    @BindView(R.id.devicesList)
    ListView devicesList;
    @BindView(R.id.otherChoseIM)
    ImageView otherChoseIM;
    private SelectDevicesAdapter selectDevicesAdapter;
    /**
     * The adapter holds this list, and initData clears and refills it in place.
     */
    private List<DeviceBean> datas = new ArrayList<>();
    /**
     * A value of -1 means no group id was passed, so the screen creates a new group.
     */
    private long groupid;
    /**
     * This stays null when creating a group, and initData then skips the membership check.
     */
    GroupBean groupBean;
    ITuyaGroup mITuyaGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add);
        ButterKnife.bind(this);
        // change must run before initData because initData reads rgbTV.isSelected(), so the screen
        // opens on the RGB tab.
        change(rgbTV.getId());
        groupid = getIntent().getLongExtra("groupid", -1);
        if (groupid != -1) {
            groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupid);
        }
        initData();
        selectDevicesAdapter = new SelectDevicesAdapter(context, datas);
        devicesList.setAdapter(selectDevicesAdapter);
    }

    private void initData() {
        datas.clear();
        // Reads the shared home snapshot without a null check, so DataMaches.homeBean must already
        // be loaded when this screen opens.
        for (DeviceBean deviceBean : DataMaches.homeBean.getDeviceList()) {
            // Devices already in the group are not offered again
            boolean exist = false;
            if (groupBean != null) {
                // This is a linear scan for each home device, so the work grows with the number of
                // home devices times the number of group members.
                for (DeviceBean innerDevice : groupBean.getDeviceBeans()) {
                    if (innerDevice.getDevId().equals(deviceBean.getDevId())) {
                        exist = true;
                        break;
                    }
                }
            }
            if (exist) {
                continue;
            }
            // dp "101" values 1 and 2 go to the RGB tab, all others to the other tab
            String lightType = String.valueOf(deviceBean.getDps().get("101"));
            // dp "101" is read as text, so a number reads as its digits and a device without it
            // ("null") goes to the other tab.
            if (rgbTV.isSelected()) {
                if ("1".equals(lightType) || "2".equals(lightType)) {
                    datas.add(deviceBean);
                }
            } else {
                if (!"1".equals(lightType) && !"2".equals(lightType)) {
                    datas.add(deviceBean);
                }
            }
        }
    }

    @OnClick({R.id.backIM, R.id.saveTV, R.id.rgbTV, R.id.OtherTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.saveTV:
                // A new group needs a name first, and the name comes back through
                // onActivityResult, which then calls save.
                if (groupid == -1) {
                    startActivityForResult(new Intent(context, RenameActivity.class), 3000);
                } else {
                    save("");
                }
                break;
            case R.id.rgbTV:
            case R.id.OtherTV:
                change(view.getId());
                initData();
                // initData has refilled the same list object, and that refreshed list is handed
                // back to the adapter.
                selectDevicesAdapter.reloadData(datas);
                break;
        }
    }

    /**
     * Selects exactly one of the two tabs: the selected one gets the dark colour and a visible
     * indicator, the other gets the pale colour and an invisible indicator. For example, passing
     * rgbTV's id selects RGB; any other id deselects both.
     */
    private void change(int id) {
        rgbTV.setSelected(id == R.id.rgbTV);
        OtherTV.setSelected(id == R.id.OtherTV);
        rgbTV.setTextColor(Color.parseColor(rgbTV.isSelected() ? "#63788B" : "#C2D1DA"));
        OtherTV.setTextColor(Color.parseColor(OtherTV.isSelected() ? "#63788B" : "#C2D1DA"));
        rgbChoseIM.setVisibility(rgbTV.isSelected() ? View.VISIBLE : View.INVISIBLE);
        otherChoseIM.setVisibility(OtherTV.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    private void getHomeDetail() {
        // The home is fetched again so that DataMaches.homeBean includes the changed group before
        // the screen closes. On error the screen stays open and shows the message.
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                DataMaches.homeBean = bean;
                // finish and the toast are posted to the UI thread, so they run there whatever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void save(String name) {
        if (groupid == -1) {
            List<String> devs = new ArrayList<>();
            // pid ends up as the product id of the last chosen device. With nothing chosen, pid
            // stays empty and devs is empty.
            String pid = "";
            for (DeviceBean deviceBean : selectDevicesAdapter.getChoices()) {
                devs.add(deviceBean.getDevId());
                pid = deviceBean.getProductId();
            }
            // The new group's id returned on success is not used; success goes straight to the
            // refresh.
            TuyaHomeSdk.newHomeInstance(DataMaches.homeId).createGroup(pid, name, devs, new ITuyaResultCallback<Long>() {
                @Override
                public void onSuccess(Long aLong) {
                    getHomeDetail();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // In edit mode the group handle is created only when saving.
            mITuyaGroup = TuyaHomeSdk.newGroupInstance(groupid);
            List<String> devicelist = new ArrayList<>();
            // The list sent is the full membership: current members first, then the choices.
            // initData hid the current members, so choices cannot repeat them. For example, group
            // {A,B} with C chosen sends [A,B,C].
            for (DeviceBean deviceBean : groupBean.getDeviceBeans()) {
                devicelist.add(deviceBean.devId);
            }
            for (DeviceBean deviceBean : selectDevicesAdapter.getChoices()) {
                devicelist.add(deviceBean.getDevId());
            }
            mITuyaGroup.updateDeviceList(devicelist, new IResultCallback() {
                @Override
                public void onSuccess() {
                    getHomeDetail();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 3002 result for request 3000 starts the creation, so backing out of
        // RenameActivity creates nothing.
        if (requestCode == 3000 && resultCode == 3002) {
            save(data.getStringExtra("name"));
        }
    }
}
