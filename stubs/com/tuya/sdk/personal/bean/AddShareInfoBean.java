// Stand-in for the Tuya SDK's AddShareInfoBean: the share relation a new share went into.
package com.tuya.sdk.personal.bean;

import com.tuya.smart.standin.ShareParty;

public class AddShareInfoBean extends ShareParty {
    public long getRelationId() {
        return relationId;
    }

    public String getReceiverName() {
        return remarkName;
    }
}
