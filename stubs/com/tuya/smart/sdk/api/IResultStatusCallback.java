// Stand-in for the Tuya SDK's IResultStatusCallback: a timer request's answer.
package com.tuya.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String code, String error);
}
