// Stand-in for the Tuya SDK's GroupBean: a group of lights (the stand-in cloud keeps one live bean per group).
package com.tuya.smart.sdk.bean;

import com.tuya.smart.standin.Cloud;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GroupBean {
    public long id;
    public String name;
    public long homeId;
    public final List<String> devIds = new CopyOnWriteArrayList<>();
    /** The dps last published to the group. */
    public final Map<String, Object> dps = new ConcurrentHashMap<>();
    public int displayOrder;
    public Long roomId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** 0: a Wi-Fi group (2 would be a mesh group, which the stand-in has not). */
    public int getType() {
        return 0;
    }

    public String getMeshId() {
        return null;
    }

    public String getLocalId() {
        return null;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public List<DeviceBean> getDeviceBeans() {
        return Cloud.get().lights.beans(devIds);
    }

    /** Online when one of its lights is. */
    public boolean getIsOnline() {
        for (DeviceBean bean : getDeviceBeans()) {
            if (bean.getIsOnline()) return true;
        }
        return false;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
