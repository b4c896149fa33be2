// Stand-in for the SDK's PublishCallback: a publish's answer, with the parameters its tracking events share.
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class PublishCallback implements IResultCallback {
    private final Map<String, String> params = new HashMap<>();

    /** Starts tracking a publish to id (a group id or a mesh id). */
    public PublishCallback publish(String id) {
        params.put("id", id);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
