// Stand-in for the Tuya SDK's MemberResponseBean: a home member as the cloud answers it.
package com.tuya.sdk.home.bean;

public class MemberResponseBean {
    public long memberId;
    public long homeId;
    public String account;
    public String nickName;
    public String headPic;
    public boolean admin;
}
