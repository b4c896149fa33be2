// Stand-in for the Tuya SDK's SharerInfoBean: the account that shared a light.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.standin.ShareParty;

public class SharerInfoBean extends ShareParty {
}
