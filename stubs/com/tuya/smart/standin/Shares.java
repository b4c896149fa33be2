// Stand-in for the cloud's light shares and the SDK's device share instance (TuyaHomeSdk.getDeviceShareInstance()).
package com.tuya.smart.standin;

import com.tuya.sdk.personal.bean.AddShareInfoBean;
import com.tuya.sdk.personal.bean.DevShareUserBean;
import com.tuya.sdk.personal.bean.UserReceivedShareBean;
import com.tuya.sdk.personal.bean.UserReceivedShareInfoBean;
import com.tuya.sdk.personal.bean.UserShareInfoBean;
import com.tuya.smart.common.DeviceShareManager;
import com.tuya.smart.home.sdk.bean.PersonBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.bean.SharerInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A share relation gives another account (the receiver) some lights of one home of the owner; there is
 * one relation per owner, receiver and home. The receiver's home detail lists its enabled relations'
 * lights with isShare set. Groups are not shared.
 */
public final class Shares {
    static final class Share {
        final long id;
        final long owner;
        long receiver;
        final long homeId;
        final Set<String> devIds = new LinkedHashSet<>();
        String remark;
        boolean enabled = true;

        Share(long id, long owner, long receiver, long homeId) {
            this.id = id;
            this.owner = owner;
            this.receiver = receiver;
            this.homeId = homeId;
        }
    }

    private final Cloud cloud;
    /**
     * Relations are kept only in this in-memory map, in creation order, unlike the Tuya SDK, whose
     * share requests go over the network to the Tuya cloud and are stored there.
     */
    private final Map<Long, Share> shares = new LinkedHashMap<>();

    Shares(Cloud cloud) {
        this.cloud = cloud;
    }

    private Share share(long id) {
        return Cloud.need(shares.get(id), "SHARE_NOT_EXIST", "The share does not exist");
    }

    /** A relation the logged-in account shares from. */
    private Share sent(long id) {
        Share share = share(id);
        Cloud.check(share.owner == cloud.accounts.uid(), "NO_PERMISSION", "You have no permission to do this");
        return share;
    }

    /** A relation the logged-in account receives. */
    private Share received(long id) {
        Share share = share(id);
        Cloud.check(share.receiver == cloud.accounts.uid(), "NO_PERMISSION", "You have no permission to do this");
        return share;
    }

    private List<Share> mine(boolean asOwner) {
        long uid = cloud.accounts.uid();
        List<Share> list = new ArrayList<>();
        for (Share share : shares.values()) {
            if ((asOwner ? share.owner : share.receiver) == uid) list.add(share);
        }
        return list;
    }

    private void addLights(Share share, Collection<String> devIds) {
        Cloud.check(devIds != null && !devIds.isEmpty(), "DEVICES_EMPTY", "Choose at least one light to share");
        for (String devId : devIds) {
            Cloud.check(cloud.lights.owned(devId).homeId == share.homeId, "NO_PERMISSION", "The light is not in the shared home");
        }
        share.devIds.addAll(devIds);
    }

    private void removeLights(Share share, Collection<String> devIds) {
        for (String devId : devIds) {
            Cloud.check(share.devIds.contains(devId), "NOT_SHARED", "The light is not in this share");
        }
        share.devIds.removeAll(devIds);
        if (share.devIds.isEmpty()) shares.remove(share.id);
    }

    private static List<String> split(String ids) {
        return ids == null ? new ArrayList<>() : Arrays.asList(ids.trim().split("\\s*,\\s*"));
    }

    /** The relation seen from the logged-in account: the other account, and the lights. */
    private <T extends ShareParty> T party(Share share, T bean) {
        Accounts.Account other = cloud.accounts.byUid(share.owner == cloud.accounts.uid() ? share.receiver : share.owner);
        bean.relationId = share.id;
        bean.userName = other.user.email;
        bean.remarkName = share.remark != null && share.owner == cloud.accounts.uid() ? share.remark : other.user.nickName;
        bean.devIds = new ArrayList<>(share.devIds);
        return bean;
    }

    boolean receives(String devId) {
        Accounts.Account me = cloud.accounts.current();
        if (me == null) return false;
        for (Share share : shares.values()) {
            if (share.receiver == me.uid && share.enabled && share.devIds.contains(devId)) return true;
        }
        return false;
    }

    List<DeviceBean> receivedBeans() {
        Set<String> devIds = new LinkedHashSet<>();
        for (Share share : mine(false)) {
            if (share.enabled) devIds.addAll(share.devIds);
        }
        List<DeviceBean> beans = new ArrayList<>();
        for (String devId : devIds) beans.add(cloud.lights.view(cloud.lights.light(devId)));
        return beans;
    }

    private void receivedChanged() {
        List<DeviceBean> received = receivedBeans();
        cloud.homes.fire(l -> l.onSharedDeviceList(received));
    }

    void dropLight(String devId) {
        for (Share share : new ArrayList<>(shares.values())) {
            share.devIds.remove(devId);
            if (share.devIds.isEmpty()) shares.remove(share.id);
        }
    }

    // Requests run by ShareBusiness (DeviceShareManager).

    public AddShareInfoBean add(long homeId, String receiverName, List<String> devIds) {
        cloud.homes.access(homeId);
        Accounts.Account receiver = cloud.accounts.find(receiverName);
        Cloud.check(receiver.uid != cloud.accounts.uid(), "SHARE_SELF", "You cannot share with yourself");
        Share share = null;
        for (Share s : mine(true)) {
            if (s.receiver == receiver.uid && s.homeId == homeId) share = s;
        }
        boolean created = share == null;
        if (created) share = new Share(cloud.nextId(), cloud.accounts.uid(), receiver.uid, homeId);
        addLights(share, devIds);
        if (created) shares.put(share.id, share);
        return party(share, new AddShareInfoBean());
    }

    public ArrayList<DevShareUserBean> usersOf(String devId) {
        cloud.lights.owned(devId);
        ArrayList<DevShareUserBean> list = new ArrayList<>();
        for (Share share : mine(true)) {
            if (share.devIds.contains(devId)) list.add(party(share, new DevShareUserBean()));
        }
        return list;
    }

    public void cancel(long id) {
        shares.remove(sent(id).id);
    }

    public void exit(long id) {
        shares.remove(received(id).id);
        receivedChanged();
    }

    public void remark(long id, String remark) {
        sent(id).remark = remark;
    }

    /** Moves a relation to another receiver. */
    public void moveTo(long id, String receiverName) {
        Share share = sent(id);
        Accounts.Account receiver = cloud.accounts.find(receiverName);
        Cloud.check(receiver.uid != share.owner, "SHARE_SELF", "You cannot share with yourself");
        share.receiver = receiver.uid;
    }

    /** Ends the relation when its receiver is one of the comma-separated accounts. */
    public void removeUsers(String users, long id) {
        Share share = sent(id);
        boolean named = false;
        for (String user : split(users)) {
            Accounts.Account a = cloud.accounts.find(user);
            named |= a.uid == share.receiver;
        }
        Cloud.check(named, "USER_NOT_SHARED", "The share is not with these accounts");
        shares.remove(id);
    }

    public void addLights(long id, List<String> devIds) {
        addLights(sent(id), devIds);
    }

    public void removeLights(String devIds, long id) {
        removeLights(sent(id), split(devIds));
    }

    /** Enables (status 1) or disables the logged-in account's shares of these comma-separated lights. */
    public void setStatus(String devIds, long status) {
        boolean found = false;
        for (Share share : mine(true)) {
            for (String devId : split(devIds)) {
                if (share.devIds.contains(devId)) {
                    share.enabled = status == 1;
                    found = true;
                }
            }
        }
        Cloud.check(found, "NOT_SHARED", "These lights are not shared");
    }

    public void enable(long id, boolean enabled) {
        sent(id).enabled = enabled;
    }

    /** The receiver drops a light shared with it. */
    public void deleteReceived(String devId) {
        boolean found = false;
        for (Share share : mine(false)) {
            if (share.devIds.contains(devId)) {
                removeLights(share, Arrays.asList(devId));
                found = true;
            }
        }
        Cloud.check(found, "NOT_SHARED", "The light is not shared with you");
        receivedChanged();
    }

    /** The owner takes one light out of a relation (deleteShareRelation). */
    public void unshare(long id, String devId) {
        removeLights(sent(id), Arrays.asList(devId));
    }

    /** The owner puts a light back into a relation (updateShareRelation). */
    public void reshare(long id, String devId) {
        addLights(sent(id), Arrays.asList(devId));
    }

    public UserShareInfoBean sentDetail(long id) {
        return party(sent(id), new UserShareInfoBean());
    }

    public UserReceivedShareInfoBean receivedDetail(long id) {
        return party(received(id), new UserReceivedShareInfoBean());
    }

    public ArrayList<PersonBean> sentUsers(long homeId) {
        cloud.homes.access(homeId);
        ArrayList<PersonBean> list = new ArrayList<>();
        for (Share share : mine(true)) {
            if (share.homeId == homeId) list.add(party(share, new PersonBean()));
        }
        return list;
    }

    public ArrayList<UserReceivedShareBean> receivedUsers() {
        ArrayList<UserReceivedShareBean> list = new ArrayList<>();
        for (Share share : mine(false)) list.add(party(share, new UserReceivedShareBean()));
        return list;
    }

    public SharerInfoBean sharer(String devId) {
        for (Share share : mine(false)) {
            if (share.devIds.contains(devId)) return party(share, new SharerInfoBean());
        }
        throw new CloudError("NOT_SHARED", "The light is not shared with you");
    }

    public ArrayList<DeviceRespBean> receivedDevices() {
        ArrayList<DeviceRespBean> list = new ArrayList<>();
        for (DeviceBean bean : receivedBeans()) {
            DeviceRespBean resp = new DeviceRespBean();
            resp.devId = bean.devId;
            list.add(resp);
        }
        return list;
    }

    public ArrayList<GroupRespBean> receivedGroups() {
        cloud.accounts.me();
        return new ArrayList<>();
    }

    // The SDK's device share instance: it hands to DeviceShareManager.

    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        DeviceShareManager.getInstance().getSharedUsersByDevice(devId, callback);
    }

    public void disableDevShare(String devId, long memberId, IResultCallback callback) {
        DeviceShareManager.getInstance().deleteShareRelation(memberId, devId, callback);
    }

    /** The email is the user name of the account to share with. */
    public void addShareWithHomeId(long homeId, String countryCode, String email, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback) {
        DeviceShareManager.getInstance().addShareUser(homeId, countryCode, email, devIds, callback);
    }
}
