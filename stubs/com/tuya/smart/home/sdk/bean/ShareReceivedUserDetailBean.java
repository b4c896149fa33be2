// Stand-in for the Tuya SDK's ShareReceivedUserDetailBean: the detail of a share received.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.standin.ShareParty;

public class ShareReceivedUserDetailBean extends ShareParty {
}
