/*
 * Wraps the device-sharing network requests behind one shared manager and turns each server reply
 * into the caller's callback. Each public method passes its arguments to the single ShareBusiness
 * field together with an anonymous listener. On failure, each listener reports the response's
 * error code and message. Some Boolean requests treat a false body as an error, list and detail
 * requests reshape beans through ShareBeanConverter, and received devices and groups are stamped
 * with the response time. deleteSharedDevice also evicts the device from the device cache found
 * through ServiceLocator, and destroy hands teardown to the shared business object.
 */
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShareApi by delegation only; no share data is kept here, so every result comes from
 * the server reply passed to a listener.
 */
public class DeviceShareManager implements ShareApi {
    /**
     * Set on the first getInstance call and never cleared in this class, not even by destroy, so
     * later calls keep returning the same manager.
     */
    private static DeviceShareManager instance;

    /**
     * Created once with the manager and used for every request it sends. Because the field is
     * final and the manager is a singleton, all callers go through this one object, including
     * after destroy has been called on it.
     */
    private final ShareBusiness business = new ShareBusiness();

    /**
     * Private so the only way to obtain a manager is getInstance.
     */
    private DeviceShareManager() {

    }

    /**
     * Creates the manager on the first call and returns that same object on every later call.
     */
    public static DeviceShareManager getInstance() {
        if (instance == null) {
            instance = new DeviceShareManager();
        }
        return instance;
    }

    @Override
    public void destroy() {
        // Only forwards teardown to the business object. The singleton and its final business
        // field stay in place, so any later request on this manager still goes through that same
        // object.
        business.onDestroy();
    }

    @Override
    public void exitShare(long shareId, final IResultCallback resultCallback) {
        // Success is reported whatever the Boolean body says. Compare updateShareMembers, where a
        // false body becomes an error.
        business.exitShare(shareId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                // Failures report the code and message taken from the response rather than the
                // errorMessage argument, and nothing happens when the caller passed no callback.
                // Every onFailure in this class follows this pattern.
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void cancelShare(long shareId, final IResultCallback resultCallback) {
        // Same mapping as exitShare: any successful reply becomes onSuccess, and a failure becomes
        // onError with the response's code and message.
        business.cancelShare(shareId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateShareMembers(long shareId, String remarkName, long stid, long homeId, final IResultCallback resultCallback) {
        // stid and homeId go to the request unchanged. The reply carries a Boolean that decides
        // the outcome below.
        business.updateShareMembers(shareId, remarkName, stid, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                // A request that succeeded at the network level but returned false is still
                // reported as an error, using the code and message of that same response. For
                // example, bizData false leads to onError(response.getErrorCode(),
                // response.getErrorMsg()) and never to onSuccess.
                if (resultCallback != null && bizData) {
                    resultCallback.onSuccess();
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void modifyShare(long shareId, final String userName, long stid,long homeId, final IResultCallback resultCallback) {
        // Handled like updateShareMembers: a false Boolean body in a successful reply is turned
        // into onError.
        business.modifyShare(shareId, userName,stid, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage){
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                // Only a true body counts as success here. False falls through to the error branch
                // below.
                if (resultCallback != null && bizData) {
                    resultCallback.onSuccess();
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void removeShareUser(String users, long shareId, final IResultCallback resultCallback) {
        // The users to remove are sent as one String, in whatever format the business layer
        // expects, not as a list.
        business.removeShareUser(users, shareId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDevicesToShare(long shareId, List<String> devIds, final IResultCallback resultCallback) {
        // Device ids go out as a List here, while removeDevicesFromShare takes them as a single
        // String.
        business.addDevicesToShare(shareId, devIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeDevicesFromShare(String devIds, long shareId, final IResultCallback resultCallback) {
        // Any successful reply is reported as success, regardless of the Boolean body.
        business.removeDevicesFromShare(devIds, shareId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateShareStatus(String devices, long status, final IResultCallback resultCallback) {
        // The devices String and the numeric status are sent as given. A false body in a
        // successful reply is turned into an error below.
        business.updateShareStatus(devices, status, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                // Same rule as updateShareMembers: success requires both a callback and a true
                // body.
                if (resultCallback != null && bizData) {
                    resultCallback.onSuccess();
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void updateShareRemark(String remarkName, long shareId, final IResultCallback resultCallback) {
        // A false body from the server becomes onError, carrying the same response's code and
        // message.
        business.updateShareRemark(remarkName, shareId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                // Only a true body counts as success. Otherwise the error branch reports the
                // response's code and message.
                if (resultCallback != null && bizData) {
                    resultCallback.onSuccess();
                } else {
                    if (resultCallback != null) {
                        resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void deleteSharedDevice(final String devId, final IResultCallback resultCallback) {
        // devId is final because the success listener reads it later to evict the device from the
        // cache.
        business.deleteSharedDevice(devId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                // The caller is notified before the cache is touched. Code running inside
                // onSuccess may therefore still find the device in the cache.
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
                // Drop the locally cached entry of the removed device.
                DeviceCacheService deviceCacheService = ServiceLocator.getService(DeviceCacheService.class);
                // Eviction runs only on success, and it runs even when no callback was given. It
                // is skipped when no DeviceCacheService is registered. A failed request leaves the
                // cache unchanged.
                if (deviceCacheService != null) {
                    deviceCacheService.getDeviceCacheManager().removeDevCache(devId);
                }
            }
        });
    }

    @Override
    public void addShareUser(long homeId, String account, final String username, List<String> devIds, final ITuyaResultCallback<SharedUserInfoBean> resultCallback) {
        // The server's AddShareInfoBean is reshaped into a SharedUserInfoBean before it reaches
        // the caller.
        business.addShareUser(homeId, account, username, devIds, new Business.ResultListener<AddShareInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, AddShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, AddShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    // The result mixes the caller's username argument with server fields. For
                    // example, username "Ann", relationId 42 and receiverName "Annie" give
                    // userName "Ann", memeberId 42 and remarkName "Annie".
                    SharedUserInfoBean info = new SharedUserInfoBean();
                    info.setUserName(username);
                    info.setMemeberId(bizData.getRelationId());
                    info.setRemarkName(bizData.getReceiverName());
                    resultCallback.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void getSharedUsersByDevice(final String devId, final ITuyaResultCallback<List<SharedUserInfoBean>> resultCallback) {
        // The reply list is converted element by element in ShareBeanConverter. No filtering
        // happens here.
        business.getSharedUsersByDevice(devId, new Business.ResultListener<ArrayList<DevShareUserBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DevShareUserBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DevShareUserBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(ShareBeanConverter.fromDevShareUsers(bizData));
                }
            }
        });
    }

    @Override
    public void addShareUserWithDevices(long homeId, String account, final String username, final ShareIdBean shareIdBean, boolean isCopilotto, final ITuyaResultCallback<SharedUserInfoBean> resultCallback) {
        // shareIdBean is read before the request is sent, so a null one throws
        // NullPointerException in the caller's thread instead of reaching the callback. The fifth
        // argument is always null here, and the mesh ids and isCopilotto flag are passed through
        // unchanged.
        business.addShareUserWithDevices(homeId, account, username, shareIdBean.getDevIds(), null, shareIdBean.getMeshIds(), isCopilotto, new Business.ResultListener<AddShareInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, AddShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, AddShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    // Built the same way as in addShareUser: the name comes from the argument, and
                    // the member id and remark name come from the server reply.
                    SharedUserInfoBean info = new SharedUserInfoBean();
                    info.setUserName(username);
                    info.setMemeberId(bizData.getRelationId());
                    info.setRemarkName(bizData.getReceiverName());
                    resultCallback.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void getSentShareDetail(long userId, final ITuyaResultCallback<ShareSentUserDetailBean> resultCallback) {
        // The detail of shares sent to one user arrives as a UserShareInfoBean and is reshaped
        // below.
        business.getSentShareDetail(userId, new Business.ResultListener<UserShareInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, UserShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, UserShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    // ShareBeanConverter decides how the server bean maps onto
                    // ShareSentUserDetailBean. This listener adds nothing of its own.
                    resultCallback.onSuccess(ShareBeanConverter.toSentUserDetail(bizData));
                }
            }
        });
    }

    @Override
    public void getReceivedShareDetail(long userId, final ITuyaResultCallback<ShareReceivedUserDetailBean> resultCallback) {
        // The received-share counterpart of getSentShareDetail, converted with
        // toReceivedUserDetail.
        business.getReceivedShareDetail(userId, new Business.ResultListener<UserReceivedShareInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, UserReceivedShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, UserReceivedShareInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(ShareBeanConverter.toReceivedUserDetail(bizData));
                }
            }
        });
    }

    @Override
    public void getSharedUsersByHome(long userId, final ITuyaResultCallback<List<SharedUserInfoBean>> resultCallback) {
        // The argument named userId is passed as the only key of the home-level query.
        business.getSharedUsersByHome(userId, new Business.ResultListener<ArrayList<PersonBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<PersonBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<PersonBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    // The PersonBean list is converted into SharedUserInfoBean objects before it
                    // is delivered.
                    resultCallback.onSuccess(ShareBeanConverter.fromPersonBeans(bizData));
                }
            }
        });
    }

    @Override
    public void getReceivedShareUsers(final ITuyaResultCallback<List<SharedUserInfoBean>> resultCallback) {
        // Takes no arguments, so the business layer decides whose received shares are fetched.
        business.getReceivedShareUsers(new Business.ResultListener<ArrayList<UserReceivedShareBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<UserReceivedShareBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<UserReceivedShareBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    // The received-share beans are converted into the same SharedUserInfoBean type
                    // that the sent-share lists use.
                    resultCallback.onSuccess(ShareBeanConverter.fromReceivedShares(bizData));
                }
            }
        });
    }

    @Override
    public void getSharerInfo(String devId, final ITuyaResultCallback<SharedUserInfoBean> resultCallback) {
        // Looks up who shared the given device. The SharerInfoBean reply is converted before
        // delivery.
        business.getSharerInfo(devId, new Business.ResultListener<SharerInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, SharerInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, SharerInfoBean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(ShareBeanConverter.fromSharerInfo(bizData));
                }
            }
        });
    }

    @Override
    public void deleteShareRelation(long id, String devId, final IResultCallback resultCallback) {
        // Any successful reply becomes onSuccess. The Boolean body is not checked.
        business.deleteShareRelation(id, devId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateShareRelation(long id, String devId, final IResultCallback resultCallback) {
        // Handled like deleteShareRelation: the Boolean body does not affect the outcome.
        business.updateShareRelation(id, devId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void setShareEnabled(long relationId, boolean enable, final IResultCallback resultCallback) {
        // The enable flag and relationId are forwarded unchanged. Success does not depend on the
        // reply body.
        business.setShareEnabled(relationId, enable, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    public void getReceivedDevices(final ITuyaResultCallback<List<DeviceRespBean>> resultCallback) {
        business.getReceivedDevices(new Business.ResultListener<ArrayList<DeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<DeviceRespBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<DeviceRespBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    // Each bean is stamped with the response's t value, so every device from one
                    // reply carries the same time. The stamping happens only when a callback is
                    // present.
                    for (DeviceRespBean resp : bizData) {
                        resp.setResptime(response.getT());
                    }
                    // The stamped ArrayList itself is handed over as the List result. No copy is
                    // made in this method.
                    resultCallback.onSuccess(bizData);
                }
            }
        });
    }

    /**
     * The group counterpart of getReceivedDevices, also outside ShareApi, and it likewise delivers
     * the raw bean list.
     */
    public void getReceivedGroups(final ITuyaResultCallback<List<GroupRespBean>> resultCallback) {
        business.getReceivedGroups(new Business.ResultListener<ArrayList<GroupRespBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<GroupRespBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    resultCallback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<GroupRespBean> bizData, String errorMessage) {
                if (resultCallback != null) {
                    // Stamps each group with the time of the same response, as getReceivedDevices
                    // does for devices, and only when a callback is present.
                    for (GroupRespBean resp : bizData) {
                        resp.setResptime(response.getT());
                    }
                    resultCallback.onSuccess(bizData);
                }
            }
        });
    }
}
