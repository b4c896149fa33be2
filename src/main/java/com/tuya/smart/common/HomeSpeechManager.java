/*
 * Sends a voice command string through one shared business object and turns its result listener
 * into the caller's data callback. On failure it passes back the response's error code and
 * message, and on success it passes back the raw result string.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeSpeech;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class HomeSpeechManager implements ITuyaHomeSpeech {
    private final HomeSpeechBusiness business;

    /**
     * Declared volatile so that a thread reading a non-null instance also sees the business field
     * set by the constructor.
     */
    private static volatile HomeSpeechManager instance;

    private HomeSpeechManager() {
        business = new HomeSpeechBusiness();
    }

    /**
     * Created on the first call and reused afterward, so all callers share one HomeSpeechBusiness.
     */
    public synchronized static HomeSpeechManager getInstance() {
        if (instance == null) {
            synchronized (HomeSpeechManager.class) {
                if (instance == null) {
                    instance = new HomeSpeechManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendVoiceCommand(String command, ITuyaDataCallback<String> dataCallback) {
        business.sendVoiceCommand(command, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String result, String detail) {
                if (dataCallback != null) {
                    // The error code and message come from the response.
                    dataCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String result, String detail) {
                if (dataCallback != null) {
                    // The result string is passed through as is with no parsing, and a null
                    // callback simply drops the reply.
                    dataCallback.onSuccess(result);
                }
            }
        });
    }
}
