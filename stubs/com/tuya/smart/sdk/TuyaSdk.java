// Stand-in for the SDK's TuyaSdk: the application and the event bus.
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.common.EventBus;
import com.tuya.smart.standin.Cloud;

public class TuyaSdk {
    public static Application getApplication() {
        return TuyaSmartSdk.getApplication();
    }

    public static EventBus getEventBus() {
        return Cloud.get().bus;
    }
}
