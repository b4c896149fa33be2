// Stand-in for the SDK's UserCacheManager: the client's cached user, kept with the stand-in cloud's state.
package com.tuya.smart.common;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.standin.Cloud;

public class UserCacheManager {
    private static final UserCacheManager INSTANCE = new UserCacheManager();

    public static UserCacheManager getInstance() {
        return INSTANCE;
    }

    /** The logged-in user, or null. */
    public User getUser() {
        return Cloud.get().accounts.cachedUser;
    }

    public void saveUser(User user) {
        Cloud.get().accounts.cachedUser = user;
    }
}
