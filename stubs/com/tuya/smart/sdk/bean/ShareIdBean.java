// Stand-in for the Tuya SDK's ShareIdBean: the lights (and mesh ids, unused here) of a share.
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareIdBean {
    public List<String> devIds = new ArrayList<>();
    public List<String> meshIds = new ArrayList<>();

    public List<String> getDevIds() {
        return devIds;
    }

    public List<String> getMeshIds() {
        return meshIds;
    }
}
