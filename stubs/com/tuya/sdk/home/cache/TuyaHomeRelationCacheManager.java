// Stand-in for the SDK's cache of what is in which room: it mirrors room changes into the stand-in cloud's rooms.
package com.tuya.sdk.home.cache;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Homes;

import java.util.List;

public class TuyaHomeRelationCacheManager {
    public enum HomeDataType {
        DEVICE(BizParentTypeEnum.DEVICE), GROUP(BizParentTypeEnum.GROUP);

        private final BizParentTypeEnum type;

        HomeDataType(BizParentTypeEnum type) {
            this.type = type;
        }

        public int getType() {
            return type.getType();
        }
    }

    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    public static TuyaHomeRelationCacheManager getInstance() {
        return INSTANCE;
    }

    private static Homes homes() {
        return Cloud.get().homes;
    }

    public void removeRoom(long roomId) {
        Cloud.write(() -> homes().dropRoom(roomId));
    }

    public void addDevToRoom(long roomId, String devId) {
        Cloud.write(() -> homes().mirror(devId, false, roomId, true));
    }

    public void removeDevFromRoom(long roomId, String devId) {
        Cloud.write(() -> homes().mirror(devId, false, roomId, false));
    }

    public void addDevListToRoom(long roomId, List<String> devIds) {
        for (String devId : devIds) addDevToRoom(roomId, devId);
    }

    public RoomBean getRoomBeanByGroup(Long groupId) {
        return Cloud.read(() -> homes().roomOfGroup(groupId));
    }

    public void addGroupToRoom(long roomId, Long groupId) {
        Cloud.write(() -> homes().mirror(groupId, true, roomId, true));
    }

    public void removeGroupFromRoom(long roomId, Long groupId) {
        Cloud.write(() -> homes().mirror(groupId, true, roomId, false));
    }

    public void addGroupListToRoom(long roomId, List<Long> groupIds) {
        for (Long groupId : groupIds) addGroupToRoom(roomId, groupId);
    }

    /** The room holds exactly these lights and groups. */
    public void replaceDevGroupToRoom(List<DeviceAndGroupInRoomBean> items, long roomId) {
        Cloud.write(() -> homes().replace(roomId, items));
    }
}
