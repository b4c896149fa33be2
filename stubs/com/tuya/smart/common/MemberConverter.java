// Stand-in for the SDK's converter of the cloud's member answers to MemberBeans.
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberConverter {
    public static List<MemberBean> toMemberBeans(List<MemberResponseBean> responses) {
        List<MemberBean> beans = new ArrayList<>();
        for (MemberResponseBean response : responses) {
            MemberBean bean = new MemberBean();
            bean.setMemberId(response.memberId);
            bean.setHomeId(response.homeId);
            bean.setAccount(response.account);
            bean.setNickName(response.nickName);
            bean.setHeadPic(response.headPic);
            bean.setAdmin(response.admin);
            beans.add(bean);
        }
        return beans;
    }
}
