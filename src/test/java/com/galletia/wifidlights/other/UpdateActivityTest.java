/*
 * Runs the firmware update offered right after pairing, with a system property naming the latest
 * firmware that the before and after hooks set and clear around each test. One test completes the
 * update, sees the success toast and reads the new version on the More screen. The other takes the
 * light offline first and sees the update fail.
 */
package com.galletia.wifidlights.other;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.tuya.smart.standin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;

/** A newer firmware is offered after pairing, and the update installs it. */
public class UpdateActivityTest extends AppTestBase {

    @Before
    public void newerFirmware() {
        // Set before any test body runs, so the pairing inside each test already meets a newer
        // firmware.
        System.setProperty("standin.firmware.latest", "1.2.0");
    }

    @After
    public void noNewerFirmware() {
        System.clearProperty("standin.firmware.latest");
    }

    @Test
    public void thePromptAfterPairingLeadsToTheUpdateAndTheNewVersion() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        // The update offer comes up on a DeleteActivity screen straight after pairing.
        assertTrue(phone.top() instanceof DeleteActivity);
        phone.find("A new version has been detected. Select OK to update");
        phone.tap("okTV");
        assertTrue(phone.top() instanceof UpdateActivity);
        phone.waitFor(1000);
        // One second into the update, the task view's private progress field, read by reflection,
        // has moved past zero.
        assertTrue(ReflectionHelpers.<Integer>getField(phone.find("tasks_view"), "progress") > 0);
        phone.waitFor(3000);
        assertTrue(phone.newToasts().contains("Update Success"));
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        phone.tap("updateFirmTV");
        phone.find("Current version is 1.2.0(This is the latest version)");
    }

    @Test
    public void anUpdateOfALightGoneOfflineFails() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        // The light goes offline before OK is tapped, so the update starts against an offline
        // light.
        StandIn.setLightOnline(StandIn.lights().keySet().iterator().next(), false);
        phone.tap("okTV");
        assertTrue(phone.newToasts().contains("Update Failed"));
        assertTrue(phone.top() instanceof MainActivity);
    }
}
