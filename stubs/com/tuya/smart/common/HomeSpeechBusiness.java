// Stand-in for the SDK's HomeSpeechBusiness: voice commands ("turn on|off <light name>") to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.standin.Cloud;

/** On success the result and its detail are the cloud's reply; on failure, the error code and message. */
public class HomeSpeechBusiness extends Business {
    public void sendVoiceCommand(String command, ResultListener<String> listener) {
        call(() -> Cloud.get().lights.voice(command),
                reply -> listener.onSuccess(new BusinessResponse(null, null), reply, reply),
                (code, message) -> listener.onFailure(new BusinessResponse(code, message), code, message));
    }
}
