// Stand-in for the Tuya SDK's IValidateCallback: a validation code request.
package com.tuya.smart.android.user.api;

public interface IValidateCallback {
    void onSuccess();

    void onError(String code, String error);
}
