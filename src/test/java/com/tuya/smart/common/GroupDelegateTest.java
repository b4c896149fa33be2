/*
 * Drives groups of Ann's lights through ITuyaGroup and records each IGroupListener callback in
 * heard as a string, so a test can compare the whole event sequence in one assertion. The first
 * test checks that a listener registered on one group hears only that group's rename, dp publish,
 * MQTT dp update and dismissal, and that unregistering silences it. The second checks that changes
 * the cloud refuses leave the group as it was.
 */
package com.tuya.smart.common;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.standin.Cloud;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tuya.smart.common.Answer.of;
import static com.tuya.smart.common.Answer.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** GroupDelegate's calls on a group of Ann's lights, and GroupMonitor relaying that group's events to its listener. */
public class GroupDelegateTest extends AppTestBase {
    private final List<String> heard = new ArrayList<>();

    private final IGroupListener listener = new IGroupListener() {
        public void onGroupInfoUpdate(long groupId) {
            heard.add("info " + groupId);
        }

        public void onDpUpdate(long groupId, String dps) {
            heard.add("dp " + groupId + " " + dps);
        }

        public void onGroupRemoved(long groupId) {
            heard.add("removed " + groupId);
        }
    };

    /**
     * Creates a group in the Flat home holding just the given light and returns the new group id
     * from the createGroup callback.
     */
    private static long group(Flat flat, String name, String devId) {
        return Answer.<Long>to(a -> TuyaHomeSdk.newHomeInstance(flat.homeId)
                .createGroup("standin-wifi-lights", name, Collections.singletonList(devId), a)).value;
    }

    private static List<String> members(long groupId) {
        return new ArrayList<>(TuyaHomeSdk.getDataInstance().getGroupBean(groupId).getDevIds());
    }

    @Test
    public void theMonitorRelaysItsGroupsRemovalInfoChangesAndDpUpdatesAndNoOtherGroups() {
        Flat flat = new Flat();
        String one = flat.pairLight(), two = flat.pairLight();
        long porch = group(flat, "Porch", one), shed = group(flat, "Shed", two);
        ITuyaGroup group = TuyaHomeSdk.newGroupInstance(porch), other = TuyaHomeSdk.newGroupInstance(shed);
        group.registerGroupListener(listener);

        // Activity on the other group, through its ITuyaGroup and through an MQTT DpUpdateEvent,
        // must leave heard empty, because the listener is registered only on porch.
        ok(a -> other.renameGroup("Barn", a), a -> other.publishDps("{\"1\":false}", a));
        Cloud.get().mqtt.publish(new DpUpdateEvent(shed, "{\"3\":90}"));
        assertEquals(Collections.emptyList(), heard);

        ok(a -> group.renameGroup("Garden", a), a -> group.publishDps("{\"3\":100}", a));
        Cloud.get().mqtt.publish(new DpUpdateEvent(porch, "{\"1\":true}"));
        ok(a -> group.dismissGroup(a));
        // Expected order: the rename gives one info event, the publish and the MQTT update each
        // give a dp event carrying the dps string unchanged, and the dismissal gives one removed
        // event.
        assertEquals(Arrays.asList("info " + porch, "dp " + porch + " {\"3\":100}", "dp " + porch + " {\"1\":true}",
                "removed " + porch), heard);
        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(porch));

        heard.clear();
        other.registerGroupListener(listener);
        // Registering and then unregistering before the rename shows that unRegisterGroupListener
        // detaches the listener.
        other.unRegisterGroupListener();
        ok(a -> other.renameGroup("Shed", a));
        assertEquals(Collections.emptyList(), heard);
    }

    @Test
    public void aGroupsNameAndLightsChangeOnlyWhenTheCloudTakesTheChange() {
        Flat flat = new Flat();
        String one = flat.pairLight(), two = flat.pairLight();
        long porch = group(flat, "Porch", one);
        ITuyaGroup group = TuyaHomeSdk.newGroupInstance(porch);
        group.registerGroupListener(listener);

        // A blank name fails with NAME_EMPTY and, judging by the final count, sends no info event.
        assertEquals("NAME_EMPTY", of(a -> group.renameGroup(" ", a)));
        ok(a -> group.addDevice(two, a), a -> group.removeDevice(one, a));
        assertEquals(Collections.singletonList(two), members(porch));
        // Removing the only light, or replacing the list with an empty one, is refused with
        // GROUP_EMPTY, and the group keeps its light.
        assertEquals("GROUP_EMPTY", of(a -> group.removeDevice(two, a)));
        assertEquals("GROUP_EMPTY", of(a -> group.updateDeviceList(Collections.emptyList(), a)));
        ok(a -> group.updateDeviceList(Arrays.asList(one, two), a));
        assertEquals(Arrays.asList(one, two), members(porch));
        assertEquals("Porch", TuyaHomeSdk.getDataInstance().getGroupBean(porch).getName());
        // Three info events are expected: one each from addDevice, removeDevice and the accepted
        // updateDeviceList, and none from the refused calls.
        assertEquals(Arrays.asList("info " + porch, "info " + porch, "info " + porch), heard);
    }
}
