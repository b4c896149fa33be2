/*
 * Shows the devices of an existing group, all checked, and saves whichever remain checked as the
 * group's new membership. onCreate builds the adapter from the SDK's cached group. onResume
 * rebuilds the list, so devices added through GroupAddActivity (opened from addOtherDeviceTV) show
 * up on return. save sends the checked ids through updateDeviceList, refuses an empty selection
 * and finishes on success.
 */
package com.galletia.wifidlights.group;

import android.content.Intent;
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
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

public class GroupModifyDeviceActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.saveTV)
    TextView saveTV;
    @BindView(R.id.devicesList)
    ListView devicesList;
    @BindView(R.id.addOtherDeviceTV)
    TextView addOtherDeviceTV;
    private SelectDevicesAdapter selectDevicesAdapter;
    /**
     * A value of -1 means no id was passed; then nothing is loaded and save does nothing because
     * mITuyaGroup stays null.
     */
    private long groupid;
    ITuyaGroup mITuyaGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_modify_devices);
        ButterKnife.bind(this);
        groupid = getIntent().getLongExtra("groupid", -1);
        if (groupid != -1) {
            mITuyaGroup = TuyaHomeSdk.newGroupInstance(groupid);
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupid);
            List<DeviceBean> datas = new ArrayList<>();
            // A separate list is used for the choices, and it starts with every member, so every
            // device begins checked.
            List<DeviceBean> choiceList = new ArrayList<>();
            if (groupBean == null) {
                // A missing group leaves the adapter unset, and save then returns without doing
                // anything.
                return;
            }
            for (DeviceBean deviceBean : groupBean.getDeviceBeans()) {
                datas.add(deviceBean);
                choiceList.add(deviceBean);
            }
            selectDevicesAdapter = new SelectDevicesAdapter(context, datas);
            selectDevicesAdapter.setChoices(choiceList);
            devicesList.setAdapter(selectDevicesAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (groupid != -1) {
            // onResume also runs after onCreate, so on first open the list is built twice. Reading
            // the group again here picks up changes made while another screen was on top.
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupid);
            List<DeviceBean> datas = new ArrayList<>();
            List<DeviceBean> choiceList = new ArrayList<>();
            if (groupBean == null) {
                return;
            }
            for (DeviceBean deviceBean : groupBean.getDeviceBeans()) {
                datas.add(deviceBean);
                choiceList.add(deviceBean);
            }
            // The adapter is created here only if onCreate did not create it.
            if (selectDevicesAdapter == null) {
                selectDevicesAdapter = new SelectDevicesAdapter(context, datas);
                devicesList.setAdapter(selectDevicesAdapter);
            }
            // Every member is checked again, so unchecks that were not saved are lost when the
            // screen resumes.
            selectDevicesAdapter.setChoices(choiceList);
            selectDevicesAdapter.reloadData(datas);
        }
    }


    @OnClick({R.id.backIM, R.id.saveTV, R.id.addOtherDeviceTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.saveTV:
                save();
                break;
            case R.id.addOtherDeviceTV:
                Intent intent = new Intent(context, GroupAddActivity.class);
                // Passing the group id makes GroupAddActivity add to this group instead of
                // creating a new one.
                intent.putExtra("groupid", groupid);
                startActivity(intent);
                break;
        }
    }

    private void save() {
        // Both are set only when a group id was given and its group was found; otherwise saving is
        // a no-op.
        if (mITuyaGroup != null && selectDevicesAdapter != null) {
            List<String> devs = new ArrayList<>();
            for (DeviceBean deviceBean : selectDevicesAdapter.getChoices()) {
                devs.add(deviceBean.getDevId());
            }
            // An empty selection is rejected before the SDK is called.
            if (devs.size() == 0) {
                Toast.makeText(context, "Choose at leat one device", Toast.LENGTH_SHORT).show();
                return;
            }
            // The list replaces the membership, so unchecked devices leave the group. For example,
            // group {A,B,C} with B unchecked sends [A,C].
            mITuyaGroup.updateDeviceList(devs, new IResultCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
