package com.galletia.wifidlights;

import android.app.Application;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * The app's Application (android:name in the manifest): starts the smart-home SDK before any
 * screen opens.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TuyaHomeSdk.init(this);
    }
}
