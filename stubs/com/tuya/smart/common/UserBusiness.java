// Stand-in for the SDK's UserBusiness: account requests to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.standin.Accounts;
import com.tuya.smart.standin.Cloud;

/** The country code is not used: accounts are found by name only. */
public class UserBusiness extends Business {
    private static Accounts accounts() {
        return Cloud.get().accounts;
    }

    /** Checks a code against the account the last code went to (the password is not part of it). */
    public void validate(String code, String pwd, ResultListener<Boolean> listener) {
        check(() -> accounts().validate(code), listener);
    }

    public void login(String countryCode, String username, String pwd, ResultListener<User> listener) {
        request(() -> accounts().login(username, pwd), listener);
    }

    /** Registers the account whose code was validated last. */
    public void registerUser(String countryCode, String pwd, ResultListener<User> listener) {
        request(() -> accounts().registerValidated(pwd), listener);
    }

    public void loginByPhone(String countryCode, String phone, String pwd, ResultListener<User> listener) {
        request(() -> accounts().login(phone, pwd), listener);
    }

    public void sendCode(String countryCode, String account, ResultListener<Boolean> listener) {
        sendCode(countryCode, account, null, listener);
    }

    /** Type "1": a code to register a new account; otherwise a code for an existing one. */
    public void sendCode(String countryCode, String account, String type, ResultListener<Boolean> listener) {
        done(() -> accounts().sendCode(account, type), listener);
    }

    public void loginByCode(String countryCode, String account, String code, ResultListener<User> listener) {
        request(() -> accounts().loginByCode(account, code), listener);
    }

    public void loginWithAccount(String account, String pwd, ResultListener<User> listener) {
        request(() -> accounts().login(account, pwd), listener);
    }

    public void bindAccount(String account, String password, ResultListener<Boolean> listener) {
        done(() -> accounts().bind(account, password), listener);
    }

    public void changeTempUnit(int unit, ResultListener<Boolean> listener) {
        done(() -> accounts().profile().setTempUnit(unit), listener);
    }

    public void changeTimezone(String id, ResultListener<Boolean> listener) {
        done(() -> accounts().profile().setTimezoneId(id), listener);
    }

    public void changeNickName(String nickName, ResultListener<Boolean> listener) {
        done(() -> accounts().nickName(nickName), listener);
    }

    /** A true result when the account exists. */
    public void checkAccount(String countryCode, String account, String sessionId, ResultListener<Boolean> listener) {
        check(() -> accounts().checkExists(account), listener);
    }
}
