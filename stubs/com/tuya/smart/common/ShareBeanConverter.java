// Stand-in for the SDK's converter of the cloud's share answers to the public share beans.
package com.tuya.smart.common;

import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.standin.ShareParty;

import java.util.ArrayList;
import java.util.List;

public class ShareBeanConverter {
    public static SharedUserInfoBean fromSharerInfo(ShareParty party) {
        SharedUserInfoBean info = new SharedUserInfoBean();
        info.setMemeberId(party.relationId);
        info.setUserName(party.userName);
        info.setRemarkName(party.remarkName);
        return info;
    }

    private static List<SharedUserInfoBean> infos(List<? extends ShareParty> parties) {
        List<SharedUserInfoBean> list = new ArrayList<>();
        for (ShareParty party : parties) list.add(fromSharerInfo(party));
        return list;
    }

    public static List<SharedUserInfoBean> fromDevShareUsers(List<? extends ShareParty> users) {
        return infos(users);
    }

    public static List<SharedUserInfoBean> fromPersonBeans(List<? extends ShareParty> persons) {
        return infos(persons);
    }

    public static List<SharedUserInfoBean> fromReceivedShares(List<? extends ShareParty> shares) {
        return infos(shares);
    }

    public static ShareSentUserDetailBean toSentUserDetail(UserShareInfoBean info) {
        return info.copyTo(new ShareSentUserDetailBean());
    }

    public static ShareReceivedUserDetailBean toReceivedUserDetail(UserReceivedShareInfoBean info) {
        return info.copyTo(new ShareReceivedUserDetailBean());
    }
}
