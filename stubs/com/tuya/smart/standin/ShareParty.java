// Stand-in for the fields the Tuya SDK's share beans carry: a share relation seen from one of its two accounts.
package com.tuya.smart.standin;

import java.util.ArrayList;
import java.util.List;

public class ShareParty {
    /** The share relation's id (the "member id" the app shows). */
    public long relationId;
    /** The other account's email. */
    public String userName;
    /** The remark the sharer gave the receiver (the sharer sees it), or the other account's nickname. */
    public String remarkName;
    /** The shared lights (for details). */
    public List<String> devIds = new ArrayList<>();

    public <T extends ShareParty> T copyTo(T to) {
        to.relationId = relationId;
        to.userName = userName;
        to.remarkName = remarkName;
        to.devIds = new ArrayList<>(devIds);
        return to;
    }
}
