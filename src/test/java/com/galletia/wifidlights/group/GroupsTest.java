/*
 * Tests the Groups tab end to end through the app. It makes groups of lights, switches them,
 * controls a group's colour and theme, and restores its stored scene. It also renames a group,
 * changes its lights and deletes it. Other cases cover a group deleted elsewhere, a light shared
 * to a second account, and listeners left behind by closed screens. The lights helper pairs lights
 * by type through "standin.light.type", and make builds a group from the Groups tab. Group ids
 * come from DataMaches.homeBean, and light dps are read from StandIn.lights().
 */
package com.galletia.wifidlights.group;

import android.widget.EditText;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.control.MainControlActivity;
import com.galletia.wifidlights.timer.TimerListActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Groups tab: groups of lights made, listed, switched, controlled, changed and deleted through the app. */
public class GroupsTest extends AppTestBase {

    /**
     * System properties outlive the test, so the light type is cleared after each one.
     */
    @After
    public void defaultLightType() {
        System.clearProperty("standin.light.type");
    }

    /** Ann signs up and pairs a light of each type given, ending on the Devices tab; the lights' devIds in that order. */
    private static List<String> lights(Phone phone, String... types) {
        phone.signUpAndLogIn("ann@example.com", "secret1");
        for (String type : types) {
            System.setProperty("standin.light.type", type);
            phone.tap("homeTV");
            phone.pairLight();
        }
        return new ArrayList<>(StandIn.lights().keySet());
    }

    /** From the Groups tab: Add, the tab, the rows picked, Save, the name. */
    private static void make(Phone phone, String tab, String name, int... rows) {
        // Each step is a plain tap or type with no waits, so make relies on every step taking
        // effect before the next.
        phone.tap("addTV");
        phone.tap(tab);
        for (int row : rows) phone.tap("choiceIM", row);
        phone.tap("saveTV");
        phone.type("renameET", name);
        phone.tap("okTV");
    }

    /** Ann pairs one light and groups it as "Porch", ending on the Groups tab; the group's id. */
    private static long porchOfOneLight(Phone phone) {
        lights(phone, "1");
        phone.tap("groupTV");
        make(phone, "rgbTV", "Porch", 1);
        // The first group in homeBean's list, which is the only group here.
        return DataMaches.homeBean.getGroupList().get(0).getId();
    }

    private static int count(String screen, String text) {
        // The text is quoted because it holds "[" and "]". The limit of -1 keeps trailing empty
        // strings, so a match at the very end still counts. For example, "a[x]b[x]" splits into
        // "a", "b" and "" for a count of 2.
        return screen.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    private static Object dp(String devId, String dp) {
        return StandIn.lights().get(devId).get(dp);
    }

    private static List<String> members(long groupId) {
        // Copies the group's devIds into a new list, so order and equality can be asserted.
        return new ArrayList<>(TuyaHomeSdk.getDataInstance().getGroupBean(groupId).getDevIds());
    }

    @Test
    public void rgbLightsGroupedByTabSwitchedWithTheStoredSceneAndControlledEachGroupOnItsOwnTheme() {
        Phone phone = Phone.start();
        List<String> ids = lights(phone, "1", "1", "3");
        String one = ids.get(0), two = ids.get(1), d40 = ids.get(2);
        phone.tap("groupTV");
        phone.find("List of group is empty");
        phone.find("Easily add group");
        phone.tap("addTV");
        String rgb = phone.screen();
        // The RGB tab lists only the two type "1" lights, and the Other tab lists only the type
        // "3" light.
        assertEquals(2, count(rgb, "[iconIM] mydevices_clight_icon"));
        assertFalse(rgb.contains("mydevices_d40"));
        phone.tap("OtherTV");
        String other = phone.screen();
        assertEquals(1, count(other, "[iconIM] mydevices_d40"));
        assertFalse(other.contains("mydevices_clight_icon"));
        phone.back();

        make(phone, "rgbTV", "Porch", 1, 2);
        assertTrue(phone.screen(), phone.screen().contains("[iconIM] rgb_group_icon\n  Porch\n  Connected"));
        long porch = DataMaches.homeBean.getGroupList().get(0).getId();
        assertEquals(Arrays.asList(one, two), members(porch));

        phone.tap("switchIM");
        // The group switch turns off both members and leaves the third light on.
        assertEquals(Arrays.asList(false, false, true), Arrays.asList(dp(one, "1"), dp(two, "1"), dp(d40, "1")));
        assertFalse(phone.find("switchIM").isSelected());

        phone.tap("Porch");
        assertTrue(phone.top() instanceof MainControlActivity);
        phone.find("Porch");
        phone.waitFor(500);
        phone.tap("colorModeTV");
        phone.tap("twoColorBackIM");
        phone.touch("multiColorPickerView", 0, 100); // the rim to the left: cyan
        phone.waitFor(500);
        // Both members carry the same colour pattern after one wheel touch on the group's screen.
        for (String id : Arrays.asList(one, two)) assertTrue((String) dp(id, "102"), ((String) dp(id, "102")).toLowerCase().contains("ff000000ffff"));
        phone.touch("rgbPickerR", 10, 10);
        phone.swipe("viewpager", true);
        phone.waitFor(500);
        phone.find("Halloween");
        String halloween = (String) dp(one, "102");
        assertTrue(halloween, halloween.startsWith("0302"));
        // Swiping to Halloween sends the same value to both members, and that value is what the
        // switch restores later.
        assertEquals(halloween, dp(two, "102"));
        phone.back();

        // another phone puts one light on its Christmas theme; the switch brings back the group's stored scene
        TuyaHomeSdk.newDeviceInstance(one).publishDps("{\"102\":\"0201000000\"}", null);
        phone.settle();
        // The change sent from elsewhere reached light one.
        assertTrue(((String) dp(one, "102")).startsWith("0301"));
        phone.tap("switchIM");
        assertEquals(Arrays.asList(true, true), Arrays.asList(dp(one, "1"), dp(two, "1")));
        assertEquals(Arrays.asList(halloween, halloween), Arrays.asList(dp(one, "102"), dp(two, "102")));
        assertTrue(phone.find("switchIM").isSelected());

        // Row 1 on the Other tab is the type "3" light. Its group opens on Christmas while Porch
        // still opens on Halloween, so each group keeps its own theme.
        make(phone, "OtherTV", "Shed", 1);
        assertTrue(phone.screen(), phone.screen().contains("[iconIM] group_icon\n  Shed"));
        phone.tap("Shed");
        phone.waitFor(500);
        phone.find("Christmas");
        assertTrue(((String) dp(d40, "102")).startsWith("0301"));
        phone.back();
        phone.tap("Porch");
        phone.waitFor(500);
        phone.find("Halloween");
    }

    @Test
    public void groupMoreRenamesChangesTheLightsButNeverToNoneAndDeletes() {
        Phone phone = Phone.start();
        List<String> ids = lights(phone, "1", "1");
        phone.tap("groupTV");
        make(phone, "rgbTV", "Porch", 1, 2);
        long porch = DataMaches.homeBean.getGroupList().get(0).getId();
        phone.tap("Porch");
        phone.tap("moreIM");
        phone.newToasts();
        phone.tap("modifyGroupNameTV");
        assertEquals("Porch", ((EditText) phone.find("renameET")).getText().toString());
        phone.type("renameET", "Garden");
        phone.tap("okTV");
        assertEquals(Collections.singletonList("Modify success"), phone.newToasts());
        assertTrue(phone.top() instanceof MainControlActivity);
        phone.find("Garden");

        phone.tap("moreIM");
        phone.tap("modifyGroupDeviceTV");
        // Unselecting row 1 drops the first light and leaves only ids.get(1).
        phone.tap("choiceIM", 1);
        phone.tap("saveTV");
        assertTrue(phone.top() instanceof GroupMoreActivity);
        assertEquals(Collections.singletonList(ids.get(1)), members(porch));
        phone.tap("modifyGroupDeviceTV");
        phone.tap("choiceIM", 1);
        phone.tap("saveTV");
        // Removing the last light is refused with a toast, and the members stay unchanged.
        assertEquals(Collections.singletonList("Choose at leat one device"), phone.newToasts());
        assertEquals(Collections.singletonList(ids.get(1)), members(porch));
        // the light dropped is offered again, the member is not
        phone.tap("addOtherDeviceTV");
        // Only the dropped light is offered, as one choice.
        assertEquals(1, count(phone.screen(), "[choiceIM]"));
        phone.tap("choiceIM", 1);
        phone.tap("saveTV");
        assertTrue(phone.top() instanceof GroupModifyDeviceActivity);
        assertEquals(2, count(phone.screen(), "[choiceIM] (selected)"));
        // The re-added light is appended after the remaining member.
        assertEquals(Arrays.asList(ids.get(1), ids.get(0)), members(porch));
        phone.back();

        phone.tap("deleteGroupTV");
        phone.find("Sure to delete?");
        // Cancel keeps the group, so the second delete tap opens the dialog again.
        phone.tap("cancelTV");
        phone.tap("deleteGroupTV");
        phone.tap("okTV");
        assertTrue(phone.top() instanceof MainActivity);
        phone.find("List of group is empty");
        // After deleting, the data instance has no bean for the group's id.
        assertNull(TuyaHomeSdk.getDataInstance().getGroupBean(porch));
    }

    @Test
    public void savingTheLightsOfAGroupAnotherPhoneDeletedLeavesTheScreenOpen() {
        Phone phone = Phone.start();
        long porch = porchOfOneLight(phone);
        phone.tap("Porch");
        phone.tap("moreIM");
        // The group is dismissed with a null callback while its more screen is open. Saving
        // afterwards leaves the modify screen on top.
        TuyaHomeSdk.newGroupInstance(porch).dismissGroup(null);
        phone.settle();
        phone.tap("modifyGroupDeviceTV");
        phone.tap("saveTV");
        assertTrue(phone.top() instanceof GroupModifyDeviceActivity);
    }

    @Test
    public void aLightSharedWithBobIsNotOfferedForHisGroups() {
        String bob = "bob@example.com";
        // The second account is created inside Cloud.write before the phone starts.
        Cloud.write(() -> Cloud.get().accounts.create(bob, "secret2"));
        Phone phone = Phone.start();
        lights(phone, "1");
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        phone.tap("deviceShareTV");
        phone.tap("addShareTV");
        phone.type("shareEmailET", bob);
        phone.tap("shareConfirmTV");
        phone.find("Share Success");
        phone.tap("shareResultOk");
        phone.back();
        phone.back();
        phone.back();
        // Three backs return to the tab list. The profile tab then logs out, so the second account
        // can log in on the same phone.
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("logOutTv");
        phone.type("userNameET", bob);
        phone.type("userPasET", "secret2");
        phone.tap("loginTV");
        phone.pairLight();
        // The second account sees two "Wi-Fi Lights" rows: the shared light and its own newly
        // paired one.
        assertEquals(2, count(phone.screen(), "Wi-Fi Lights"));
        phone.tap("groupTV");
        phone.tap("addTV");
        // Only the second account's own light is offered on the RGB tab, and none on the Other
        // tab.
        assertEquals(1, count(phone.screen(), "[choiceIM]"));
        phone.tap("OtherTV");
        assertEquals(0, count(phone.screen(), "[choiceIM]"));
    }

    @Test
    public void groupEventsRefreshTheGroupsTabOnlyAndNoClosedScreenHearsThem() {
        Phone phone = Phone.start();
        long porch = porchOfOneLight(phone);
        phone.tap("timerIM");
        assertTrue(phone.top() instanceof TimerListActivity);
        // The timer icon passes the group's id as a long extra named "groupid".
        assertEquals(porch, phone.top().getIntent().getLongExtra("groupid", 0));
        phone.back();
        phone.tap("Porch");
        phone.waitFor(500);
        // Opens Settings, and the two backs close it and the control screen before the group is
        // switched elsewhere.
        phone.tap("settingModeTV");
        phone.back();
        phone.back();
        // another phone switches the group off: the closed Settings screen shows no notice
        TuyaHomeSdk.newGroupInstance(porch).publishDps("{\"1\":false}", null);
        phone.settle();
        assertFalse(phone.screen().contains("The light is turned off."));
        assertFalse(phone.find("switchIM").isSelected());
        // The group is switched on while the Home tab is showing, and the Groups tab must show it
        // on once reopened.
        phone.tap("homeTV");
        TuyaHomeSdk.newGroupInstance(porch).publishDps("{\"1\":true}", null);
        phone.settle();
        phone.tap("devicesTV");
        phone.tap("groupTV");
        assertTrue(phone.find("switchIM").isSelected());
        // Three open and close rounds of the group's control screen, so any listener it left
        // behind would raise the count below.
        for (int i = 0; i < 3; i++) {
            phone.tap("Porch");
            phone.back();
        }
        // MainActivity's listener only, on the event bus
        assertEquals(1, ReflectionHelpers.<List<?>>getField(Cloud.get().bus, "subscribers").size());
    }
}
