// Stand-in for the SDK's LAN gateway service: never present (ServiceLocator answers null), LAN gateways are not part of the stand-in.
package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;

public interface HgwService {
    HgwManager getHgwManager();

    interface HgwManager {
        HgwBean getHgwBean(String devId);
    }
}
