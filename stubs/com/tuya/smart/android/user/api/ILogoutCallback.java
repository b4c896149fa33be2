// Stand-in for the Tuya SDK's ILogoutCallback: a logout.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
