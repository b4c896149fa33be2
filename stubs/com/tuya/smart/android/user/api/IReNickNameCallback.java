// Stand-in for the Tuya SDK's IReNickNameCallback: a nickname change.
package com.tuya.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
