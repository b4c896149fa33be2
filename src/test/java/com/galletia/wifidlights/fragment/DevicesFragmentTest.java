/*
 * Tests the Devices tab's rows for paired lights. Rows are newest first, show an icon per light
 * type and a status, and each switch writes dp "1" on its own light while following changes sent
 * from elsewhere. An offline light keeps its switch, and a row and its timer icon open their own
 * screens. The tab's empty state is also covered. The system property "standin.light.type" picks
 * the type of the next light paired, and it is cleared after each test.
 */
package com.galletia.wifidlights.fragment;

import android.widget.ImageView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.control.MainControlActivity;
import com.galletia.wifidlights.other.SpeechControlActivity;
import com.galletia.wifidlights.timer.TimerListActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.standin.StandIn;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Devices tab's lights. */
public class DevicesFragmentTest extends AppTestBase {

    /**
     * System properties last for the whole JVM, so without clearing, a light type set in one test
     * would reach pairings in later tests.
     */
    @After
    public void defaultLightType() {
        System.clearProperty("standin.light.type");
    }

    /**
     * Gets the resource id of the icon in the given row through its Robolectric shadow.
     */
    private static int icon(Phone phone, int row) {
        return shadowOf(((ImageView) phone.find("iconIM", row)).getDrawable()).getCreatedFromResId();
    }

    private static Phone pairedOne() {
        return Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
    }

    @Test
    public void listsLightsNewestFirstAndEachSwitchFollowsItsLight() {
        Phone phone = pairedOne();
        // Set after the first pairing, so only the second light is of type "3".
        System.setProperty("standin.light.type", "3");
        phone.tap("homeTV");
        phone.pairLight();
        // ids follows the map's order: ids.get(0) is the first light, shown in row 2, and
        // ids.get(1) is the newer one, in row 1.
        List<String> ids = new ArrayList<>(StandIn.lights().keySet());
        assertEquals(R.mipmap.mydevices_d40, icon(phone, 1));
        assertEquals(R.mipmap.mydevices_clight_icon, icon(phone, 2));
        phone.find("Wi-Fi Lights", 2);
        phone.find("Connected", 2);

        phone.tap("switchIM", 1);
        assertEquals(false, StandIn.lights().get(ids.get(1)).get("1"));
        assertFalse(phone.find("switchIM", 1).isSelected());
        // switched off elsewhere (another phone): the light's report reaches the row
        TuyaHomeSdk.newDeviceInstance(ids.get(0)).publishDps("{\"1\":false}", null);
        phone.settle();
        assertFalse(phone.find("switchIM", 2).isSelected());
        phone.tap("switchIM", 2);
        assertEquals(true, StandIn.lights().get(ids.get(0)).get("1"));
        assertTrue(phone.find("switchIM", 2).isSelected());
    }

    @Test
    public void anOfflineLightShowsDisconnectedAndKeepsItsSwitch() {
        Phone phone = pairedOne();
        String id = StandIn.lights().keySet().iterator().next();
        StandIn.setLightOnline(id, false);
        phone.settle();
        phone.find("Disconnected");
        // Drains the toasts raised so far, so only the refusal below is checked.
        phone.newToasts();
        phone.tap("switchIM");
        assertEquals(Collections.singletonList("Device is not online!"), phone.newToasts());
        // The refused tap leaves dp "1" true and the switch selected.
        assertEquals(true, StandIn.lights().get(id).get("1"));
        assertTrue(phone.find("switchIM").isSelected());
        StandIn.setLightOnline(id, true);
        phone.settle();
        phone.find("Connected");
    }

    @Test
    public void rowOpensTheLightControlAndTheTimerIconItsTimersAndBackTheRowStillFollows() {
        Phone phone = pairedOne();
        String id = StandIn.lights().keySet().iterator().next();
        phone.tap("timerIM");
        assertTrue(phone.top() instanceof TimerListActivity);
        // The timer list gets the light's id under the "devid" extra, while the control screen
        // gets it under "id".
        assertEquals(id, phone.top().getIntent().getStringExtra("devid"));
        phone.back();
        phone.tap("Wi-Fi Lights");
        assertTrue(phone.top() instanceof MainControlActivity);
        assertEquals(id, phone.top().getIntent().getStringExtra("id"));
        phone.back();
        // After the row's screens are closed, a change sent from elsewhere still reaches the row.
        TuyaHomeSdk.newDeviceInstance(id).publishDps("{\"1\":false}", null);
        phone.settle();
        assertFalse(phone.find("switchIM").isSelected());
    }

    @Test
    public void emptyListTellsHowToAddAndAlexaOpensSpeechControl() {
        // No light is paired, so the Devices tab shows its empty text.
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        phone.tap("devicesTV");
        phone.find("List of devices is empty");
        phone.find("Tap Home to add a device");
        phone.tap("alexaIM");
        assertTrue(phone.top() instanceof SpeechControlActivity);
    }
}
