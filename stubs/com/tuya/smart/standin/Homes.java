// Stand-in for the cloud's homes and rooms, and the SDK's home manager and home instances.
package com.tuya.smart.standin;

import android.util.Log;

import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.UniversalBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class Homes {
    private final Cloud cloud;
    /** Home names by home id. */
    private final Map<Long, String> homes = new LinkedHashMap<>();
    public final Map<Long, RoomBean> rooms = new LinkedHashMap<>();
    final List<ITuyaHomeChangeListener> listeners = new CopyOnWriteArrayList<>();

    Homes(Cloud cloud) {
        this.cloud = cloud;
    }

    void exists(long homeId) {
        Cloud.check(homes.containsKey(homeId), "HOME_NOT_EXIST", "The home does not exist");
    }

    /** Checks that the logged-in account belongs to the home. */
    void access(long homeId) {
        exists(homeId);
        Cloud.check(belongs(homeId, cloud.accounts.uid()), "NO_PERMISSION", "You are not a member of this home");
    }

    boolean belongs(long homeId, long uid) {
        return cloud.members.isMember(homeId, uid);
    }

    /** Whether an account is logged in and belongs to the home. */
    boolean mine(long homeId) {
        Accounts.Account me = cloud.accounts.current();
        return me != null && belongs(homeId, me.uid);
    }

    /** Tells the registered home change listeners, after the running request's answer. */
    void fire(Consumer<ITuyaHomeChangeListener> event) {
        cloud.event(() -> {
            for (ITuyaHomeChangeListener listener : listeners) event.accept(listener);
        });
    }

    HomeBean detail(long homeId) {
        access(homeId);
        // The bean gets only the home id and its devices, shared devices and groups, with no name,
        // location or rooms, unlike the Tuya SDK's getHomeDetail, which also fills in the home's
        // name and room list.
        HomeBean bean = new HomeBean();
        bean.homeId = homeId;
        for (Light light : cloud.lights.all()) {
            if (light.homeId == homeId) bean.deviceList.add(cloud.lights.view(light));
        }
        bean.sharedDeviceList.addAll(cloud.shares.receivedBeans());
        for (GroupBean group : cloud.groups.all()) {
            if (group.homeId == homeId) bean.groupList.add(group);
        }
        return bean;
    }

    // Rooms and what is in them.

    RoomBean room(long roomId) {
        RoomBean room = Cloud.need(rooms.get(roomId), "ROOM_NOT_EXIST", "The room does not exist");
        access(room.homeId);
        return room;
    }

    private void addRoom(long homeId, String name) {
        RoomBean room = new RoomBean();
        room.roomId = cloud.nextId();
        room.homeId = homeId;
        room.name = name;
        rooms.put(room.roomId, room);
    }

    public void renameRoom(long roomId, String name) {
        RoomBean room = room(roomId);
        Cloud.check(name != null && !name.trim().isEmpty(), "NAME_EMPTY", "The name cannot be empty");
        room.setName(name);
        fire(l -> l.onHomeInfoChanged(room.homeId));
    }

    public void removeRoom(long roomId) {
        long homeId = room(roomId).homeId;
        dropRoom(roomId);
        fire(l -> l.onHomeInfoChanged(homeId));
    }

    public void dropRoom(long roomId) {
        rooms.remove(roomId);
        for (Light light : cloud.lights.all()) {
            if (Long.valueOf(roomId).equals(light.roomId)) light.roomId = null;
        }
        for (GroupBean group : cloud.groups.all()) {
            if (Long.valueOf(roomId).equals(group.roomId)) group.roomId = null;
        }
    }

    /** The room a relation request is about: rooms are the only parents. */
    private RoomBean parent(long roomId, BizParentTypeEnum parentType) {
        Cloud.check(parentType == BizParentTypeEnum.ROOM, "PARENT_NOT_SUPPORTED", "Lights and groups go into rooms only");
        return room(roomId);
    }

    /** Puts a light (devId) or a group (its id) of the room's home into the room, or takes it out. */
    public void place(Object id, BizParentTypeEnum type, long roomId, BizParentTypeEnum parentType, boolean in) {
        RoomBean room = parent(roomId, parentType);
        long homeId;
        Long now;
        if (type == BizParentTypeEnum.GROUP) {
            GroupBean group = cloud.groups.group(groupId(id));
            homeId = group.homeId;
            now = group.roomId;
        } else {
            Light light = cloud.lights.light(String.valueOf(id));
            homeId = light.homeId;
            now = light.roomId;
        }
        Cloud.check(homeId == room.homeId, "NOT_IN_HOME", "It is not in the room's home");
        Cloud.check(in || Long.valueOf(roomId).equals(now), "NOT_IN_ROOM", "It is not in this room");
        mirror(id, type == BizParentTypeEnum.GROUP, roomId, in);
    }

    private static long groupId(Object id) {
        try {
            return Long.parseLong(String.valueOf(id));
        } catch (NumberFormatException e) {
            throw new CloudError("GROUP_NOT_EXIST", "The group does not exist");
        }
    }

    /** Without checks: a light or group goes into the room, or out of it if it is there. */
    public void mirror(Object id, boolean group, long roomId, boolean in) {
        Light light = group ? null : cloud.lights.find(String.valueOf(id));
        GroupBean bean = group ? cloud.groups.find(groupId(id)) : null;
        Long now = light != null ? light.roomId : bean != null ? bean.roomId : null;
        Long next = in ? Long.valueOf(roomId) : Long.valueOf(roomId).equals(now) ? null : now;
        if (light != null) light.roomId = next;
        if (bean != null) bean.roomId = next;
    }

    /** Without checks: the room holds exactly these lights and groups. */
    public void replace(long roomId, List<DeviceAndGroupInRoomBean> items) {
        for (RoomDeviceResponseBean child : content(roomId)) mirror(child.id, child.type == BizParentTypeEnum.GROUP.getType(), roomId, false);
        for (DeviceAndGroupInRoomBean item : items) mirror(item.getId(), item.getType() == BizParentTypeEnum.GROUP.getType(), roomId, true);
    }

    /** Puts the items into the room in the order they wish, numbered from 0, and answers that order. */
    public ArrayList<UniversalBean> sort(long roomId, BizParentTypeEnum parentType, List<DeviceAndGroupInRoomBean> items) {
        parent(roomId, parentType);
        List<DeviceAndGroupInRoomBean> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingInt(DeviceAndGroupInRoomBean::getDisplayOrder));
        ArrayList<UniversalBean> result = new ArrayList<>();
        for (DeviceAndGroupInRoomBean item : sorted) {
            boolean group = item.getType() == BizParentTypeEnum.GROUP.getType();
            place(item.getId(), group ? BizParentTypeEnum.GROUP : BizParentTypeEnum.DEVICE, roomId, parentType, true);
            UniversalBean bean = new UniversalBean();
            bean.id = item.getId();
            bean.type = item.getType();
            bean.displayOrder = result.size();
            if (group) {
                cloud.groups.find(Long.parseLong(bean.id)).setDisplayOrder(bean.displayOrder);
            } else {
                cloud.lights.live(bean.id).setDisplayOrder(bean.displayOrder);
            }
            result.add(bean);
        }
        return result;
    }

    public ArrayList<RoomDeviceResponseBean> children(long roomId, BizParentTypeEnum parentType) {
        parent(roomId, parentType);
        return content(roomId);
    }

    private ArrayList<RoomDeviceResponseBean> content(long roomId) {
        ArrayList<RoomDeviceResponseBean> result = new ArrayList<>();
        for (Light light : cloud.lights.all()) {
            if (Long.valueOf(roomId).equals(light.roomId)) result.add(child(light.bean.devId, BizParentTypeEnum.DEVICE, light.bean.displayOrder));
        }
        for (GroupBean group : cloud.groups.all()) {
            if (Long.valueOf(roomId).equals(group.roomId)) result.add(child(String.valueOf(group.id), BizParentTypeEnum.GROUP, group.displayOrder));
        }
        return result;
    }

    private static RoomDeviceResponseBean child(String id, BizParentTypeEnum type, int order) {
        RoomDeviceResponseBean bean = new RoomDeviceResponseBean();
        bean.id = id;
        bean.type = type.getType();
        bean.displayOrder = order;
        return bean;
    }

    public RoomBean roomOfLight(String devId) {
        Light light = cloud.lights.find(devId);
        return light == null || light.roomId == null ? null : rooms.get(light.roomId);
    }

    public RoomBean roomOfGroup(long groupId) {
        GroupBean group = cloud.groups.find(groupId);
        return group == null || group.roomId == null ? null : rooms.get(group.roomId);
    }

    // The SDK's home manager (TuyaHomeSdk.getHomeManagerInstance()).

    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        listeners.remove(listener);
    }

    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        Cloud.call(() -> {
            long uid = cloud.accounts.uid();
            List<HomeBean> list = new ArrayList<>();
            // Each listed bean carries only its home id, with no name, location or rooms, unlike
            // the Tuya SDK's queryHomeList, whose beans come with the home's name and details.
            for (long homeId : homes.keySet()) {
                if (belongs(homeId, uid)) {
                    HomeBean bean = new HomeBean();
                    bean.homeId = homeId;
                    list.add(bean);
                }
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    /**
     * The longitude, latitude and geoName arguments are ignored and never kept with the home,
     * unlike the Tuya SDK, whose created home keeps its location and geo name.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> roomNames, ITuyaHomeResultCallback callback) {
        Cloud.call(() -> {
            Cloud.check(name != null && !name.trim().isEmpty(), "NAME_EMPTY", "The home name cannot be empty");
            long homeId = cloud.nextId();
            cloud.members.join(homeId, cloud.accounts.me(), null, true, true);
            homes.put(homeId, name);
            Log.i("StandInCloud", "Home " + homeId + " \"" + name + "\" made for " + cloud.accounts.me().user.email);
            if (roomNames != null) {
                for (String room : roomNames) addRoom(homeId, room);
            }
            fire(l -> l.onHomeAdded(homeId));
            // The answer holds only the new home id, with no name or rooms, unlike the Tuya SDK's
            // createHome, whose result bean describes the created home.
            HomeBean bean = new HomeBean();
            bean.homeId = homeId;
            return bean;
        }, callback::onSuccess, callback::onError);
    }

    /** TuyaHomeSdk.newHomeInstance(homeId). */
    public HomeHandle handle(long homeId) {
        return new HomeHandle(homeId);
    }

    public final class HomeHandle {
        private final long homeId;

        HomeHandle(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            Cloud.call(() -> detail(homeId), callback::onSuccess, callback::onError);
        }

        public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
            Cloud.call(() -> cloud.groups.create(homeId, productId, name, devIds), callback::onSuccess, callback::onError);
        }
    }
}
