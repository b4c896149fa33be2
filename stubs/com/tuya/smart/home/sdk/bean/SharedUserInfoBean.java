// Stand-in for the Tuya SDK's SharedUserInfoBean: an account in a share list.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    private String userName;
    private long memeberId;
    private String remarkName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The share relation's id. */
    public long getMemeberId() {
        return memeberId;
    }

    public void setMemeberId(long memeberId) {
        this.memeberId = memeberId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
