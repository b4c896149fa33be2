// Stand-in for the SDK's ShareBusiness: share requests to the stand-in cloud (ids are share relation ids).
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Shares;

import java.util.ArrayList;
import java.util.List;

public class ShareBusiness extends Business {
    private static Shares shares() {
        return Cloud.get().shares;
    }

    public void exitShare(long shareId, ResultListener<Boolean> listener) {
        done(() -> shares().exit(shareId), listener);
    }

    public void cancelShare(long shareId, ResultListener<Boolean> listener) {
        done(() -> shares().cancel(shareId), listener);
    }

    /** Like modifyShare, updateShareStatus and updateShareRemark: refused, it answers a false result carrying the code and message. */
    public void updateShareMembers(long shareId, String remarkName, long stid, long homeId, ResultListener<Boolean> listener) {
        check(() -> shares().remark(shareId, remarkName), listener);
    }

    /** Moves the share to the account userName. */
    public void modifyShare(long shareId, String userName, long stid, long homeId, ResultListener<Boolean> listener) {
        check(() -> shares().moveTo(shareId, userName), listener);
    }

    public void removeShareUser(String users, long shareId, ResultListener<Boolean> listener) {
        done(() -> shares().removeUsers(users, shareId), listener);
    }

    public void addDevicesToShare(long shareId, List<String> devIds, ResultListener<Boolean> listener) {
        done(() -> shares().addLights(shareId, devIds), listener);
    }

    public void removeDevicesFromShare(String devIds, long shareId, ResultListener<Boolean> listener) {
        done(() -> shares().removeLights(devIds, shareId), listener);
    }

    public void updateShareStatus(String devices, long status, ResultListener<Boolean> listener) {
        check(() -> shares().setStatus(devices, status), listener);
    }

    public void updateShareRemark(String remarkName, long shareId, ResultListener<Boolean> listener) {
        check(() -> shares().remark(shareId, remarkName), listener);
    }

    public void deleteSharedDevice(String devId, ResultListener<Boolean> listener) {
        done(() -> shares().deleteReceived(devId), listener);
    }

    /** The username is the email of the account to share with. */
    public void addShareUser(long homeId, String account, String username, List<String> devIds, ResultListener<AddShareInfoBean> listener) {
        request(() -> shares().add(homeId, username, devIds), listener);
    }

    /** Mesh is not part of the stand-in: only the lights are shared. */
    public void addShareUserWithDevices(long homeId, String account, String username, List<String> devIds, List<String> groupIds,
                                        List<String> meshIds, boolean isCopilotto, ResultListener<AddShareInfoBean> listener) {
        addShareUser(homeId, account, username, devIds, listener);
    }

    public void getSharedUsersByDevice(String devId, ResultListener<ArrayList<DevShareUserBean>> listener) {
        request(() -> shares().usersOf(devId), listener);
    }

    public void getSentShareDetail(long shareId, ResultListener<UserShareInfoBean> listener) {
        request(() -> shares().sentDetail(shareId), listener);
    }

    public void getReceivedShareDetail(long shareId, ResultListener<UserReceivedShareInfoBean> listener) {
        request(() -> shares().receivedDetail(shareId), listener);
    }

    public void getSharedUsersByHome(long homeId, ResultListener<ArrayList<PersonBean>> listener) {
        request(() -> shares().sentUsers(homeId), listener);
    }

    public void getReceivedShareUsers(ResultListener<ArrayList<UserReceivedShareBean>> listener) {
        request(() -> shares().receivedUsers(), listener);
    }

    public void getSharerInfo(String devId, ResultListener<SharerInfoBean> listener) {
        request(() -> shares().sharer(devId), listener);
    }

    public void deleteShareRelation(long shareId, String devId, ResultListener<Boolean> listener) {
        done(() -> shares().unshare(shareId, devId), listener);
    }

    public void updateShareRelation(long shareId, String devId, ResultListener<Boolean> listener) {
        done(() -> shares().reshare(shareId, devId), listener);
    }

    public void setShareEnabled(long shareId, boolean enable, ResultListener<Boolean> listener) {
        done(() -> shares().enable(shareId, enable), listener);
    }

    public void getReceivedDevices(ResultListener<ArrayList<DeviceRespBean>> listener) {
        request(() -> shares().receivedDevices(), listener);
    }

    public void getReceivedGroups(ResultListener<ArrayList<GroupRespBean>> listener) {
        request(() -> shares().receivedGroups(), listener);
    }
}
