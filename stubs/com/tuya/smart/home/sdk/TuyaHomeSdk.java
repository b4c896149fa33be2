// Stand-in for the Tuya home SDK's entry point: every instance it hands out works against the stand-in cloud.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.common.GroupDelegate;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.standin.Accounts;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Firmware;
import com.tuya.smart.standin.Homes;
import com.tuya.smart.standin.Pairing;
import com.tuya.smart.standin.Shares;
import com.tuya.smart.standin.Timers;

public class TuyaHomeSdk {
    public static void init(Application application) {
        TuyaSmartSdk.init(application);
    }

    /** Drops the app's listeners. */
    public static void onDestroy() {
        Cloud.get().dropListeners();
    }

    public static Accounts getUserInstance() {
        return Cloud.get().accounts;
    }

    public static Homes getHomeManagerInstance() {
        return Cloud.get().homes;
    }

    public static Homes.HomeHandle newHomeInstance(long homeId) {
        return Cloud.get().homes.handle(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return Cloud.get().lights.device(devId);
    }

    public static ITuyaGroup newGroupInstance(long groupId) {
        return new GroupDelegate(groupId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new Firmware(devId);
    }

    /** getDeviceBean(devId) and getGroupBean(groupId): the live beans the logged-in account sees, or null. */
    public static Cloud getDataInstance() {
        return Cloud.get();
    }

    public static Timers getTimerManagerInstance() {
        return Cloud.get().timers;
    }

    public static Pairing getActivatorInstance() {
        return Cloud.get().pairing;
    }

    public static Shares getDeviceShareInstance() {
        return Cloud.get().shares;
    }
}
