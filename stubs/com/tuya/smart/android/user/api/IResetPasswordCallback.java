// Stand-in for the Tuya SDK's IResetPasswordCallback: a password reset.
package com.tuya.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
