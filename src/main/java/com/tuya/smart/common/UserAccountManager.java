/*
 * Carries out user account requests such as login, registration, verification codes, account
 * binding and profile settings by handing each one to the UserBusiness object that the constructor
 * stores in the inherited userBusiness field. Each public method wraps the caller's callback in a
 * Business.ResultListener, which turns the response into onSuccess or onError(errorCode,
 * errorMsg). The login-style methods pass the returned User to cacheUser before they notify the
 * caller. The settings methods change the user held by UserCacheManager and save it, and only
 * after the server reports success. onDestroy cancels any requests still pending on the same
 * userBusiness.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICheckAccountCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.api.IResultCallback;

public class UserAccountManager extends BaseBusinessManager implements IUserAccountApi {

    /**
     * Each manager gets its own new UserBusiness, so cancelAll in onDestroy affects only the
     * requests started through this instance.
     */
    public UserAccountManager(Context context, SafeHandler handler) {
        super(context, handler);
        userBusiness = new UserBusiness();
    }

    @Override
    public void validate(String code, String pwd, final IValidateCallback callback) {
        // The Boolean result matters here: a response that reaches onSuccess with false is still
        // reported to the caller through onError, using the response's own error code and message.
        userBusiness.validate(code, pwd, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                // Every listener in this class checks the callback for null, so callers may pass
                // null to send a request without being told the outcome.
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) {
                    if (apiResult) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void login(String countryCode, String username, String pwd, final ILoginCallback callback) {
        // This is the pattern shared by registerUser, loginByPhone, loginByCode and
        // loginWithAccount: a failure forwards the response's code and message, and a success
        // caches the User and then passes that same object to the callback.
        userBusiness.login(countryCode, username, pwd, new Business.ResultListener<User>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                // cacheUser runs before the callback, so by the time the caller's onSuccess code
                // runs, the user has already been handed to the cache.
                cacheUser(apiResult);
                if (callback != null) callback.onSuccess(apiResult);
            }
        });
    }

    /**
     * 注册用户
     *
     * @param countryCode 国家码
     * @param pwd         密码
     * @param callback    结果回调
     */
    public void registerUser(String countryCode, String pwd, final ILoginCallback callback) {
        // Only a country code and password are sent, and a success is handled like a login, with
        // the new User cached before the caller is notified.
        userBusiness.registerUser(countryCode, pwd, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                cacheUser(apiResult);
                if (callback != null) callback.onSuccess(apiResult);
            }
        });
    }

    /**
     * 通过密码登录到手机
     *
     * @param countryCode 国家编号
     * @param phone       手机号
     * @param pwd         密码
     * @param callback    结果回调
     */
    public void loginByPhone(String countryCode, String phone, String pwd, final ILoginCallback callback) {
        // This differs from login only in the UserBusiness call it makes. The phone number takes
        // the place of the username.
        userBusiness.loginByPhone(countryCode, phone, pwd, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                cacheUser(apiResult);
                if (callback != null) callback.onSuccess(apiResult);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param countryCode 国家编号
     * @param account     用户账号
     * @param callback    结果回调
     */
    public void sendCode(String countryCode, String account, final IResultCallback callback) {
        // Unlike validate and checkAccount, this ignores the Boolean result, so any response that
        // arrives through onSuccess counts as success, even one whose value is false.
        userBusiness.sendCode(countryCode, account, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param countryCode 国家编号
     * @param account     用户账号
     * @param callback    结果回调
     */
    public void sendCode(String countryCode, String account, String type, final IResultCallback callback) {
        // This overload adds a type argument and passes it straight to UserBusiness.sendCode. It
        // handles the result the same way as the three-argument version, ignoring the Boolean
        // value.
        userBusiness.sendCode(countryCode, account, type, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 通过验证码登录
     *
     * @param countryCode 国家编号
     * @param account     用户账号
     * @param code        验证码
     * @param callback    结果回调
     */
    public void loginByCode(String countryCode, String account, String code, final ILoginCallback callback) {
        // A code obtained through sendCode takes the place of a password. A success caches the
        // returned User just as the password logins do.
        userBusiness.loginByCode(countryCode, account, code, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                cacheUser(apiResult);
                if (callback != null) callback.onSuccess(apiResult);
            }
        });
    }

    /**
     * 使用账号登录，成功后缓存用户
     *
     * @param account  用户账号
     * @param pwd      密码
     * @param callback 结果回调
     */
    public void loginWithAccount(String account, String pwd, final ILoginCallback callback) {
        // No country code is sent here. Apart from that, the flow matches the other login methods,
        // with the cache updated before the callback.
        userBusiness.loginWithAccount(account, pwd, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User apiResult, String apiResultDesc) {
                cacheUser(apiResult);
                if (callback != null) callback.onSuccess(apiResult);
            }
        });
    }

    /**
     * 绑定账号
     *
     * @param account  用户账号
     * @param password 密码
     * @param callback 结果回调
     */
    public void bindAccount(String account, String password, final IResultCallback callback) {
        // Binding does not touch the user cache. The Boolean result is ignored, so any onSuccess
        // response is reported as success.
        userBusiness.bindAccount(account, password, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * unit is final because the anonymous listener reads it later, when the asynchronous response
     * arrives.
     */
    public void changeTempUnit(final int unit, final IResultCallback callback) {
        userBusiness.changeTempUnit(unit, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                // The cached user is changed only once the server has accepted the new unit, so a
                // failed request leaves the local value as it was. The setter runs before saveUser
                // so the saved copy holds the new unit.
                UserCacheManager.getInstance().getUser().setTempUnit(unit);
                UserCacheManager.getInstance().saveUser(UserCacheManager.getInstance().getUser());
                if (callback != null) callback.onSuccess();
            }
        });
    }

    @Override
    public void changeTimezone(final String id, final IResultCallback callback) {
        // This follows the same order as changeTempUnit: send the request, then on success store
        // the id on the cached user, save it, and notify the caller.
        userBusiness.changeTimezone(id, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                // getUser is called once for the setter and again for saveUser. Both calls must
                // return the same cached user for the saved copy to hold the new timezone id.
                UserCacheManager.getInstance().getUser().setTimezoneId(id);
                UserCacheManager.getInstance().saveUser(UserCacheManager.getInstance().getUser());
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public void changeNickName(final String newNickName, final IReNickNameCallback callback) {
        // newNickName is final so the listener can write it into the cache after the response
        // arrives.
        userBusiness.changeNickName(newNickName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null)
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                // Reading the user into a local variable means the same object is both changed and
                // saved.
                User user = UserCacheManager.getInstance().getUser();
                user.setNickName(newNickName);
                UserCacheManager.getInstance().saveUser(user);
                // The cache is updated and saved before this check, so the nickname change is kept
                // locally even when no callback was supplied.
                if (callback == null) return;
                callback.onSuccess();
            }
        });
    }

    @Override
    public void checkAccount(String countryCode, String account, String sessionId, final ICheckAccountCallback callback) {
        // The sessionId is passed through unchanged. As in validate, a false result is turned into
        // onError, so onSuccess means only that the server returned true.
        userBusiness.checkAccount(countryCode, account, sessionId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiResultDesc) {
                if (callback != null) {
                    if (apiResult) {
                        callback.onSuccess();
                    } else {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * This is the teardown step. Requests started after it still go through the same userBusiness
     * object, because the field is not cleared.
     */
    @Override
    public void onDestroy() {
        /**
         *
         *  取消所有的business中的网络请求
         *
         */
        if (userBusiness != null) {
            userBusiness.cancelAll();
        }

    }
}
