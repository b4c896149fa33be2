// Stand-in for the Tuya SDK's UserReceivedShareInfoBean: the detail of a share received.
package com.tuya.sdk.personal.bean;

import com.tuya.smart.standin.ShareParty;

public class UserReceivedShareInfoBean extends ShareParty {
}
