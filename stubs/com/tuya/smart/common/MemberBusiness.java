// Stand-in for the SDK's MemberBusiness: member and file storage requests to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.StorageSignResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Members;

import java.util.ArrayList;
import java.util.Map;

public class MemberBusiness extends Business {
    private static Members members() {
        return Cloud.get().members;
    }

    public void updateMemberAdmin(long homeId, String memberId, boolean admin, ResultListener<Boolean> listener) {
        done(() -> members().setAdmin(homeId, memberId, admin), listener);
    }

    public void updateMember(MemberWrapperBean bean, ResultListener<Boolean> listener) {
        done(() -> members().update(bean.getMemberId(), bean.getNickName(), bean.isAdmin(), bean.getHeadPic()), listener);
    }

    /** The logged-in account's own administrator role in the home. */
    public void setHomeAdmin(long homeId, boolean enable, ResultListener<Boolean> listener) {
        done(() -> members().setOwnRole(homeId, enable), listener);
    }

    public void setMemberRole(long homeId, boolean isAdmin, ResultListener<Boolean> listener) {
        setHomeAdmin(homeId, isAdmin, listener);
    }

    /** Adds a registered account to the home at once. */
    public void addMember(long homeId, String countryCode, String account, String nickName, boolean isAdmin, ResultListener<Long> listener) {
        // The country code is ignored here, so the account is matched by its name alone, whereas
        // the Tuya SDK sends the country code to its cloud together with the account.
        request(() -> members().add(homeId, account, nickName, isAdmin, null, true), listener);
    }

    public void createMember(MemberWrapperBean bean, ResultListener<Long> listener) {
        request(() -> members().add(bean.getHomeId(), bean.getAccount(), bean.getNickName(), bean.isAdmin(), bean.getHeadPic(), true), listener);
    }

    /** Invites a registered account: it is listed but has no access yet. */
    public void inviteMember(long homeId, String account, String nickName, boolean isAdmin, ResultListener<Boolean> listener) {
        done(() -> members().add(homeId, account, nickName, isAdmin, null, false), listener);
    }

    public void removeMember(long memberId, ResultListener<Boolean> listener) {
        done(() -> members().remove(memberId), listener);
    }

    public void getMemberList(long homeId, ResultListener<ArrayList<MemberResponseBean>> listener) {
        request(() -> members().list(homeId), listener);
    }

    public void getMemberDetail(long memberId, ResultListener<Map<String, Object>> listener) {
        request(() -> members().detail(memberId), listener);
    }

    public void getStorageSign(String uid, ResultListener<StorageSignResponseBean> listener) {
        request(() -> members().sign(uid), listener);
    }
}
