// Stand-in for the SDK's base of business managers (UserAccountManager): its user business and the user cache.
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.bean.User;

public class BaseBusinessManager {
    protected UserBusiness userBusiness;

    public BaseBusinessManager(Context context, SafeHandler handler) {
    }

    protected void cacheUser(User user) {
        UserCacheManager.getInstance().saveUser(user);
    }
}
