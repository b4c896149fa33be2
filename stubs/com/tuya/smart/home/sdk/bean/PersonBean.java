// Stand-in for the Tuya SDK's PersonBean: an account the logged-in one shares lights with.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.standin.ShareParty;

public class PersonBean extends ShareParty {
}
