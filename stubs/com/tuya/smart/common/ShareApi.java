// Stand-in for the SDK's share API that DeviceShareManager implements.
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.ShareIdBean;

import java.util.List;

public interface ShareApi {
    void destroy();

    void exitShare(long shareId, IResultCallback callback);

    void cancelShare(long shareId, IResultCallback callback);

    void updateShareMembers(long shareId, String remarkName, long stid, long homeId, IResultCallback callback);

    void modifyShare(long shareId, String userName, long stid, long homeId, IResultCallback callback);

    void removeShareUser(String users, long shareId, IResultCallback callback);

    void addDevicesToShare(long shareId, List<String> devIds, IResultCallback callback);

    void removeDevicesFromShare(String devIds, long shareId, IResultCallback callback);

    void updateShareStatus(String devices, long status, IResultCallback callback);

    void updateShareRemark(String remarkName, long shareId, IResultCallback callback);

    void deleteSharedDevice(String devId, IResultCallback callback);

    void addShareUser(long homeId, String account, String username, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback);

    void getSharedUsersByDevice(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void addShareUserWithDevices(long homeId, String account, String username, ShareIdBean shareIdBean, boolean isCopilotto,
                                 ITuyaResultCallback<SharedUserInfoBean> callback);

    void getSentShareDetail(long userId, ITuyaResultCallback<ShareSentUserDetailBean> callback);

    void getReceivedShareDetail(long userId, ITuyaResultCallback<ShareReceivedUserDetailBean> callback);

    void getSharedUsersByHome(long userId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void getReceivedShareUsers(ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void getSharerInfo(String devId, ITuyaResultCallback<SharedUserInfoBean> callback);

    void deleteShareRelation(long id, String devId, IResultCallback callback);

    void updateShareRelation(long id, String devId, IResultCallback callback);

    void setShareEnabled(long relationId, boolean enable, IResultCallback callback);
}
