// Stand-in for the Tuya SDK's StorageSignResponseBean: where and how to PUT a file to the cloud's storage.
package com.tuya.sdk.home.bean;

import java.util.HashMap;
import java.util.Map;

public class StorageSignResponseBean {
    public String uri;
    public Map<String, String> headers = new HashMap<>();

    public String getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
