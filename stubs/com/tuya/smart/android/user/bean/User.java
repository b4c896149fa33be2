// Stand-in for the Tuya SDK's User: an account's profile (the stand-in cloud keeps the live bean).
package com.tuya.smart.android.user.bean;

public class User {
    public String email;
    public String nickName;
    public int tempUnit = 1;
    public String timezoneId;

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }
}
