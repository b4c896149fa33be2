// Stand-in for the Tuya SDK's ShareSentUserDetailBean: the detail of a share sent.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.standin.ShareParty;

public class ShareSentUserDetailBean extends ShareParty {
}
