/*
 * Tests RoomModel on the Flat home's rooms. The first test renames a room, fills it with lights
 * and a group, reorders, empties and removes it. The second moves a light and a group from Living
 * room to Bedroom and checks refusal codes. content() reads straight from the Cloud's homes, while
 * RoomCacheManager and the device beans show what the app holds.
 */
package com.tuya.smart.common;

import android.os.Looper;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.standin.Cloud;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tuya.smart.common.Answer.of;
import static com.tuya.smart.common.Answer.ok;
import static com.tuya.smart.interior.enums.BizParentTypeEnum.DEVICE;
import static com.tuya.smart.interior.enums.BizParentTypeEnum.GROUP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The room calls of the SDK's RoomModel on a home made through the cloud's createHome. */
public class RoomModelTest extends AppTestBase {
    private Flat flat;

    @Before
    public void home() {
        flat = new Flat();
    }

    /** What the cloud holds in the room: "id@order" of its lights and groups. */
    private static String content(long roomId) {
        List<String> ids = new ArrayList<>();
        for (RoomDeviceResponseBean child : Cloud.read(() -> Cloud.get().homes.children(roomId, BizParentTypeEnum.ROOM))) {
            ids.add(child.getId() + "@" + child.getDisplayOrder());
        }
        Collections.sort(ids);
        return String.join(" ", ids);
    }

    /**
     * Creates a group named Porch in the Flat home holding only the given light and returns its
     * id.
     */
    private long group(String devId) {
        return Answer.<Long>to(a -> TuyaHomeSdk.newHomeInstance(flat.homeId)
                .createGroup("standin-wifi-lights", "Porch", Collections.singletonList(devId), a)).value;
    }

    /**
     * Builds one sortRoomItems entry; id is the string form of a devId or group id, and type is
     * the enum's numeric type.
     */
    private static DeviceAndGroupInRoomBean item(Object id, BizParentTypeEnum type, int order) {
        DeviceAndGroupInRoomBean item = new DeviceAndGroupInRoomBean();
        item.id = String.valueOf(id);
        item.type = type.getType();
        item.displayOrder = order;
        return item;
    }

    @Test
    public void aRoomIsRenamedGivenLightsAndAGroupSortedEmptiedAndRemoved() {
        String one = flat.pairLight(), two = flat.pairLight();
        long porch = group(one), roomId = flat.room("Living room");
        RoomModel room = new RoomModel(roomId);

        // Adding the same light and group again through the list calls still leaves one entry
        // each, all at order 0.
        ok(a -> room.renameRoom("Lounge", a), a -> room.addDeviceToRoom(one, a), a -> room.addDevicesToRoom(Arrays.asList(one, two), a),
                a -> room.addGroupToRoom(porch, a), a -> room.addGroupsToRoom(Collections.singletonList(porch), a));
        assertEquals("Lounge", RoomCacheManager.getInstance().getRoom(roomId).name);
        assertEquals(porch + "@0 " + one + "@0 " + two + "@0", content(roomId));

        // Orders 9, 5 and 7 are expected to leave the lights at 2 and 1, following their relative
        // order, and the group at 0. After loadRoomDevices, the light's DeviceBean also reads 2.
        ok(a -> room.sortRoomItems(Arrays.asList(item(one, DEVICE, 9), item(porch, GROUP, 5), item(two, DEVICE, 7)), a),
                a -> room.loadRoomDevices(null, a));
        assertEquals(porch + "@0 " + one + "@2 " + two + "@1", content(roomId));
        assertEquals(2, TuyaHomeSdk.getDataInstance().getDeviceBean(one).displayOrder);

        ok(a -> room.removeDeviceFromRoom(one, a), a -> room.removeDeviceFromRoom(two, a), a -> room.removeGroupFromRoom(porch, a));
        assertEquals("", content(roomId));
        ok(a -> room.removeRoom(a));
        assertNull(RoomCacheManager.getInstance().getRoom(roomId));
    }

    @Test
    public void aLightOrGroupMovedToAnotherRoomLeavesTheFirstAndTheCloudsRefusalsReachOnError() {
        String one = flat.pairLight();
        long porch = group(one), living = flat.room("Living room"), bedroom = flat.room("Bedroom");
        RoomModel toLiving = new RoomModel(living), toBedroom = new RoomModel(bedroom);
        // Both items are placed in the living room first, with no callback, so the move below must
        // take them out of it.
        toLiving.addDeviceToRoom(one, null);
        toLiving.addGroupToRoom(porch, null);
        ok(a -> toBedroom.addDeviceToRoom(one, a), a -> toBedroom.addGroupToRoom(porch, a));
        assertEquals("", content(living));
        assertEquals(porch + "@0 " + one + "@0", content(bedroom));

        assertEquals("NOT_IN_ROOM", of(a -> toLiving.removeDeviceFromRoom(one, a)));
        assertEquals("DEVICE_NOT_EXIST", of(a -> toLiving.addDeviceToRoom("nolight", a)));
        ok(a -> toLiving.removeRoom(a));
        // Once the room is removed, loading its devices is refused with ROOM_NOT_EXIST.
        assertEquals("ROOM_NOT_EXIST", of(a -> toLiving.loadRoomDevices(null, a)));

        // An Answer that never receives a callback reads as an empty string, so onDestroy before
        // idling is expected to drop this pending result.
        Answer<Object> cancelled = new Answer<>();
        toBedroom.removeDeviceFromRoom(one, cancelled);
        toBedroom.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", cancelled.toString());
    }
}
