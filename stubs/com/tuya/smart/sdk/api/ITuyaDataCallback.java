// Stand-in for the Tuya SDK's ITuyaDataCallback: a request's answer with data.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
