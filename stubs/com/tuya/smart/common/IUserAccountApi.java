// Stand-in for the SDK's IUserAccountApi: the account calls UserAccountManager implements.
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public interface IUserAccountApi {
    void validate(String code, String pwd, IValidateCallback callback);

    void login(String countryCode, String username, String pwd, ILoginCallback callback);

    void changeTimezone(String id, IResultCallback callback);

    void checkAccount(String countryCode, String account, String sessionId, ICheckAccountCallback callback);

    void onDestroy();
}
