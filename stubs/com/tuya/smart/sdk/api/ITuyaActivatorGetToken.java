// Stand-in for the Tuya SDK's ITuyaActivatorGetToken: a pairing token request's answer.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
