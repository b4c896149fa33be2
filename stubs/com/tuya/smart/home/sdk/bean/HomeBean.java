// Stand-in for the Tuya SDK's HomeBean: a home with its own and shared lights and groups.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the id and four lists; the SDK's HomeBean also has name and rooms.
 */
public class HomeBean {
    public long homeId;
    public List<DeviceBean> deviceList = new ArrayList<>();
    public List<DeviceBean> sharedDeviceList = new ArrayList<>();
    public List<GroupBean> groupList = new ArrayList<>();
    public List<GroupBean> sharedGroupList = new ArrayList<>();

    public long getHomeId() {
        return homeId;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public List<GroupBean> getSharedGroupList() {
        return sharedGroupList;
    }
}
