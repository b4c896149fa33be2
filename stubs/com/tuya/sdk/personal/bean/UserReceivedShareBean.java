// Stand-in for the Tuya SDK's UserReceivedShareBean: an account that shares lights with the logged-in one.
package com.tuya.sdk.personal.bean;

import com.tuya.smart.standin.ShareParty;

public class UserReceivedShareBean extends ShareParty {
}
