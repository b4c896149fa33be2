// Stand-in for the Tuya SDK's ICheckAccountCallback: an account check.
package com.tuya.smart.android.user.api;

public interface ICheckAccountCallback {
    void onSuccess();

    void onError(String code, String error);
}
