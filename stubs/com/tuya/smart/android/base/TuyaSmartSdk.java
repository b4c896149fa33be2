// Stand-in for the SDK's TuyaSmartSdk: the application the SDK was started with.
package com.tuya.smart.android.base;

import android.app.Application;

public class TuyaSmartSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
