// Stand-in for the cloud's firmware catalogue and the SDK's OTA instance of a light (TuyaHomeSdk.newOTAInstance(devId)).
package com.tuya.smart.standin;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue's latest version is the setting "standin.firmware.latest"; new lights carry FIRST, so
 * no update is offered unless it is set higher. An update reports progress, then the light takes the version.
 */
public final class Firmware implements ITuyaOta {
    static final String FIRST = "1.0.0";
    static final int TYPE = 9;
    private final String devId;
    private IOtaListener listener;

    public Firmware(String devId) {
        this.devId = devId;
    }

    static String latest() {
        return System.getProperty("standin.firmware.latest", FIRST);
    }

    /** Whether dotted version a is after b. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        Cloud.call(() -> {
            Light light = Cloud.get().lights.visible(devId);
            UpgradeInfoBean info = new UpgradeInfoBean();
            info.type = TYPE;
            info.version = latest();
            info.currentVersion = light.version;
            info.upgradeStatus = newer(latest(), light.version) ? 1 : 0;
            List<UpgradeInfoBean> list = new ArrayList<>();
            list.add(info);
            return list;
        }, callback::onSuccess, callback::onFailure);
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    @Override
    public void startOta() {
        Cloud.call(() -> {
            Light light = Cloud.get().lights.owned(devId);
            Cloud.check(light.bean.cloudOnline, "DEVICE_OFFLINE", "The device is offline");
            Cloud.check(newer(latest(), light.version), "NO_UPDATE", "The firmware is already the latest version");
            return latest();
        }, version -> progress(10, version), this::fail);
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    /**
     * Progress here is timed rather than measured: it starts at 10 and adds 10 percent every 300
     * ms on the main looper, so reaching 100 takes nine steps, about 2.7 seconds, and the light
     * takes the version only then. The SDK instead relays the progress the device reports during
     * its actual upgrade.
     */
    private void progress(int percent, String version) {
        if (listener != null) listener.onProgress(TYPE, percent);
        if (percent < 100) {
            Cloud.later(300, () -> progress(percent + 10, version));
        } else {
            Cloud.act(() -> Cloud.get().lights.owned(devId).version = version, () -> {
                if (listener != null) listener.onSuccess(TYPE);
            }, this::fail);
        }
    }

    private void fail(String code, String message) {
        if (listener != null) listener.onFailure(TYPE, code, message);
    }
}
