// Stand-in for the Tuya SDK's DevShareUserBean: an account a light is shared with.
package com.tuya.sdk.personal.bean;

import com.tuya.smart.standin.ShareParty;

public class DevShareUserBean extends ShareParty {
}
