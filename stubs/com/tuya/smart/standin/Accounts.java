// Stand-in for the cloud's accounts and the SDK's user instance (TuyaHomeSdk.getUserInstance()).
package com.tuya.smart.standin;

import android.os.Looper;
import android.util.Log;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.common.UserAccountManager;
import com.tuya.smart.common.UserCacheManager;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Accounts are found by any of their names (the email, and accounts bound later), in lower case.
 * Validation codes are made per account name, written to the log under tag "StandInCloud" and kept
 * in codeLog. The SDK calls that UserAccountManager has go through it.
 */
public final class Accounts {
    static final class Account {
        final long uid;
        String password;
        final User user = new User();
        /** Set for accounts registered while the setting "standin.account.upgrade" is true. */
        boolean upgradePending = Boolean.getBoolean("standin.account.upgrade");

        Account(long uid, String email, String password) {
            this.uid = uid;
            this.password = password;
            user.email = email;
        }
    }

    private final Cloud cloud;
    private final Map<String, Account> byName = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final List<String> codeLog = new ArrayList<>();
    private final Random random = new Random();
    /** The account name of the last code sent, and whether that code was validated: what registerUser registers. */
    private String pending;
    private boolean pendingValidated;
    private Account session;
    /** The client's cached user (UserCacheManager). */
    public User cachedUser;
    private UserAccountManager manager;

    Accounts(Cloud cloud) {
        this.cloud = cloud;
    }

    private static String key(String name) {
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
    }

    Account current() {
        return session;
    }

    Account me() {
        return Cloud.need(session, "NOT_LOGGED_IN", "Please log in first");
    }

    long uid() {
        return me().uid;
    }

    Account find(String name) {
        return Cloud.need(byName.get(key(name)), "USER_NOT_EXIST", "The account does not exist");
    }

    /** The account with this uid (accounts are never deleted). */
    Account byUid(long uid) {
        for (Account a : byName.values()) {
            if (a.uid == uid) return a;
        }
        throw new CloudError("USER_NOT_EXIST", "The account does not exist");
    }

    // Requests of the cloud, run by UserBusiness and the calls below.

    public User create(String name, String password) {
        Cloud.check(!key(name).isEmpty(), "ACCOUNT_EMPTY", "The account cannot be empty");
        Cloud.check(!byName.containsKey(key(name)), "USER_EXISTS", "The account already exists");
        Cloud.check(password != null && !password.isEmpty(), "PASSWORD_EMPTY", "The password cannot be empty");
        Account a = new Account(cloud.nextId(), name.trim(), password);
        byName.put(key(name), a);
        session = a;
        return a.user;
    }

    public User login(String name, String password) {
        Account a = find(name);
        Cloud.check(a.password.equals(password), "PASSWORD_WRONG", "Incorrect account or password");
        session = a;
        return a.user;
    }

    public User loginByCode(String name, String code) {
        Account a = find(name);
        useCode(name, code);
        session = a;
        return a.user;
    }

    /** Type "1" asks a code to register a new account; any other type, a code for an existing one. */
    public void sendCode(String name, String type) {
        boolean exists = byName.containsKey(key(name));
        if ("1".equals(type)) {
            Cloud.check(!exists, "USER_EXISTS", "The account already exists");
        } else {
            find(name);
        }
        Cloud.check(!key(name).isEmpty(), "ACCOUNT_EMPTY", "The account cannot be empty");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(key(name), code);
        pending = key(name);
        pendingValidated = false;
        codeLog.add(key(name) + " " + code);
        Log.i("StandInCloud", "Validation code for " + key(name) + ": " + code);
    }

    /** Checks a code against the account the last code was sent to. */
    public void validate(String code) {
        Cloud.check(pending != null && code != null && code.equals(codes.get(pending)), "CODE_WRONG", "Incorrect verification code");
        pendingValidated = true;
    }

    /** Registers the account whose code was validated last. */
    public User registerValidated(String password) {
        Cloud.check(pending != null && pendingValidated, "CODE_NOT_VALIDATED", "Validate the verification code first");
        User user = create(pending, password);
        codes.remove(pending);
        pending = null;
        return user;
    }

    private void useCode(String name, String code) {
        Cloud.check(code != null && code.equals(codes.get(key(name))), "CODE_WRONG", "Incorrect verification code");
        codes.remove(key(name));
    }

    public void resetPassword(String name, String code, String password) {
        Account a = find(name);
        Cloud.check(password != null && !password.isEmpty(), "PASSWORD_EMPTY", "The password cannot be empty");
        useCode(name, code);
        a.password = password;
    }

    /** Adds another name (an email or a phone number) to the logged-in account; the password confirms it. */
    public void bind(String name, String password) {
        Account a = me();
        Cloud.check(!key(name).isEmpty(), "ACCOUNT_EMPTY", "The account cannot be empty");
        Cloud.check(!byName.containsKey(key(name)), "USER_EXISTS", "The account already exists");
        Cloud.check(a.password.equals(password), "PASSWORD_WRONG", "Incorrect account or password");
        byName.put(key(name), a);
    }

    public void checkExists(String name) {
        find(name);
    }

    public User profile() {
        return me().user;
    }

    public void nickName(String nickName) {
        Cloud.check(nickName != null && !nickName.trim().isEmpty(), "NAME_EMPTY", "The nickname cannot be empty");
        profile().setNickName(nickName);
    }

    // The SDK's user instance.

    private UserAccountManager manager() {
        synchronized (Cloud.LOCK) {
            if (manager == null) {
                manager = new UserAccountManager(TuyaSmartSdk.getApplication(), new SafeHandler(Looper.getMainLooper()));
            }
            return manager;
        }
    }

    public User getUser() {
        return UserCacheManager.getInstance().getUser();
    }

    public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
        manager().login(countryCode, email, password, callback);
    }

    public void registerAccountWithEmail(String countryCode, String email, String password, final IRegisterCallback callback) {
        Cloud.call(() -> {
            Cloud.check(email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "EMAIL_INVALID", "The email is not valid");
            return create(email, password);
        }, user -> {
            UserCacheManager.getInstance().saveUser(user);
            callback.onSuccess(user);
        }, callback::onError);
    }

    public void getEmailValidateCode(String countryCode, String email, final IValidateCallback callback) {
        manager().sendCode(countryCode, email, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void resetEmailPassword(String countryCode, String email, String code, String password, IResetPasswordCallback callback) {
        Cloud.act(() -> resetPassword(email, code, password), callback::onSuccess, callback::onError);
    }

    public void reRickName(String name, IReNickNameCallback callback) {
        manager().changeNickName(name, callback);
    }

    public void logout(ILogoutCallback callback) {
        Cloud.act(() -> {
            session = null;
            cachedUser = null;
        }, callback::onSuccess, callback::onError);
    }

    /** Whether the logged-in account's data waits for upgradeVersion. */
    public boolean checkVersionUpgrade() {
        synchronized (Cloud.LOCK) {
            return session != null && session.upgradePending;
        }
    }

    public void upgradeVersion(IResultCallback callback) {
        Cloud.act(() -> me().upgradePending = false, callback);
    }
}
