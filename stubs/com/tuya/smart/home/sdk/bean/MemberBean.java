// Stand-in for the Tuya SDK's MemberBean: a member of a home.
package com.tuya.smart.home.sdk.bean;

/**
 * Setters only, with public fields; the SDK's MemberBean also has getters.
 */
public class MemberBean {
    public long memberId;
    public long homeId;
    public String account;
    public String nickName;
    public String headPic;
    public boolean admin;

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }
}
