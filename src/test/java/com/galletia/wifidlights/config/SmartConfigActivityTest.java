/*
 * Walks the EZ pairing screens against StandIn's cloud and light. A waiting light pairs and lands
 * in the devices tab, the Wi-Fi password is remembered for each network name, pairing with no
 * light waiting times out to the result screen, and the two help links show their own mode's text.
 * text() reads an EditText by view name and is also used by ApConfigActivityTest.
 */
package com.galletia.wifidlights.config;

import android.text.InputType;
import android.widget.EditText;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.other.FaqActivity;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pairing a light in EZ (smart) mode. */
public class SmartConfigActivityTest extends AppTestBase {

    static String text(Phone phone, String field) {
        return ((EditText) phone.find(field)).getText().toString();
    }

    @Test
    public void pairsAWaitingLightInEzModeIntoTheDevicesTab() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        // A light is plugged in here; the time-out test below leaves this step out.
        StandIn.plugInLight();
        Phone.joinWifi("HomeNet");
        phone.tap("rgbCLightL");
        phone.tap("smartConfigIM");
        phone.answerPermissions(true);
        // The router name field is filled from the joined network.
        assertEquals("HomeNet", text(phone, "routerNameET"));
        phone.type("userPasET", "wifipass");
        phone.tap("confirmConfigTV");
        assertTrue(phone.top() instanceof ConfigingActivity);
        // Three seconds of phone time let pairing finish and return to MainActivity.
        phone.waitFor(3000);
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.find("devicesTV").isSelected());
        phone.find("Wi-Fi Lights");
        assertEquals(1, StandIn.lights().size());
    }

    @Test
    public void confirmNeedsAPasswordWhichIsKeptPerNetworkAndTheEyeShows() {
        // pairLight leaves "wifipass" saved for the network it paired on, and the field shows it
        // again.
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("homeTV");
        phone.tap("rgbCLightL");
        phone.tap("smartConfigIM");
        assertEquals("wifipass", text(phone, "userPasET"));
        phone.tap("eyeIm");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) phone.find("userPasET")).getInputType());
        phone.type("userPasET", "");
        // An empty password disables confirm.
        assertFalse(phone.find("confirmConfigTV").isEnabled());
        phone.back();
        Phone.joinWifi("Office");
        phone.tap("smartConfigIM");
        // Another network has no saved password, so the field starts empty.
        assertEquals("", text(phone, "userPasET"));
    }

    private static void timeOut(Phone phone) {
        // Advances the main looper by 101 seconds at once and then settles, so the app's pairing
        // wait runs out without any real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(101));
        phone.settle();
    }

    @Test
    public void withNoLightWaitingItEndsOnConfigResultWhoseRetryGoesBackAndHelpOpensFaq() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        Phone.joinWifi("HomeNet");
        phone.tap("rgbCLightL");
        phone.tap("smartConfigIM");
        phone.answerPermissions(true);
        phone.type("userPasET", "wifipass");
        phone.tap("confirmConfigTV");
        timeOut(phone);
        assertTrue(phone.top() instanceof ConfigResultActivity);
        // Retry goes back to the pairing welcome screen.
        phone.tap("retryTV");
        assertTrue(phone.top() instanceof WelcomeConfigActivity);

        phone.tap("smartConfigIM");
        // No password is typed this time; the test relies on confirm starting pairing again and
        // timing out to the result screen a second time.
        phone.tap("confirmConfigTV");
        timeOut(phone);
        phone.tap("viewHelpTV");
        assertTrue(phone.top() instanceof FaqActivity);
        phone.back();
        // Back from the FAQ lands on SmartConfigActivity, not on the result screen.
        assertTrue(phone.top() instanceof SmartConfigActivity);
        assertTrue(StandIn.lights().isEmpty());
    }

    @Test
    public void helpLinksExplainBothModes() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        phone.tap("rgbCLightL");
        // The blue link shows the Smart mode help and the red link the EZ mode help.
        phone.tap("blueTV");
        phone.find("To connect in Smart mode");
        phone.back();
        phone.tap("redTV");
        phone.find("To connect in EZ mode");
    }
}
