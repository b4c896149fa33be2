// Stand-in for the SDK's TuyaSmartNetWork: the HTTP client file uploads use.
package com.tuya.smart.android.network;

import okhttp3.OkHttpClient;

public class TuyaSmartNetWork {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
