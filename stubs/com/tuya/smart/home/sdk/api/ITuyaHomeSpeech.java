// Stand-in for the Tuya SDK's ITuyaHomeSpeech: voice commands.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.sdk.api.ITuyaDataCallback;

public interface ITuyaHomeSpeech {
    void sendVoiceCommand(String command, ITuyaDataCallback<String> callback);
}
