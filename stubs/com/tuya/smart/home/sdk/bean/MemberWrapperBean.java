// Stand-in for the Tuya SDK's MemberWrapperBean: the fields of a member to create or update.
package com.tuya.smart.home.sdk.bean;

public class MemberWrapperBean {
    public long homeId;
    public long memberId;
    public String account;
    public String nickName;
    public String headPic;
    public boolean admin;

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public boolean isAdmin() {
        return admin;
    }
}
