// Stand-in for the Tuya SDK's ITuyaActivator: one pairing attempt.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void onDestroy();
}
