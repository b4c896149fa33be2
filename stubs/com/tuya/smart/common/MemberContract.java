// Stand-in for the SDK's member contract that MemberModel implements.
package com.tuya.smart.common;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.io.File;
import java.util.Map;

public interface MemberContract {
    void updateMemberAdmin(long homeId, String memberId, boolean admin, IResultCallback callback);

    void updateMember(MemberWrapperBean memberWrapperBean, IResultCallback callback);

    void setHomeAdmin(long homeId, boolean enable, IResultCallback callback);

    void addMember(long homeId, String countryCode, String account, String nickName, boolean isAdmin, ITuyaMemberResultCallback callback);

    void createMember(MemberWrapperBean memberWrapperBean, ITuyaDataCallback<MemberBean> callback);

    void removeMember(long memberId, IResultCallback callback);

    void getMemberList(long homeId, ITuyaGetMemberListCallback callback);

    void getMemberDetail(long memberId, ITuyaDataCallback<Map<String, Object>> callback);

    void inviteMember(long homeId, String account, String nickName, boolean isAdmin, IResultCallback callback);

    void putFileToStorage(String uid, File file, IBooleanCallback callback);

    void setMemberRole(long homeId, boolean isAdmin, IResultCallback callback);
}
