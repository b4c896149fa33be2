// Stand-in for the Tuya SDK's UserShareInfoBean: the detail of a share sent.
package com.tuya.sdk.personal.bean;

import com.tuya.smart.standin.ShareParty;

public class UserShareInfoBean extends ShareParty {
}
