/*
 * Pairs a light in AP mode against StandIn's cloud and light. The app sends the user to the Wi-Fi
 * settings until the phone is on the light's hotspot, and with no token for the home it reports a
 * network error. A system property chooses the type of light plugged in, and the @After hook
 * clears it so that later tests get the default.
 */
package com.galletia.wifidlights.config;

import android.provider.Settings;
import android.widget.ImageView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.standin.StandIn;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pairing a light in AP mode, through the light's own "SmartLife…" hotspot. */
public class ApConfigActivityTest extends AppTestBase {

    @After
    public void defaultLightType() {
        System.clearProperty("standin.light.type");
    }

    private static Phone openApConfig(Phone phone) {
        // d40sL picks the kind of light whose icon is checked after pairing.
        phone.tap("d40sL");
        phone.tap("apConfigIM");
        assertTrue(phone.top() instanceof ConfigAnimActivity);
        phone.tap("skipB");
        // Grants the permissions that the config screen asks for.
        phone.answerPermissions(true);
        return phone;
    }

    @Test
    public void pairsInApModeOnceThePhoneIsOnTheLightsHotspot() {
        System.setProperty("standin.light.type", "3");
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        StandIn.plugInLight();
        Phone.joinWifi("HomeNet");
        openApConfig(phone);
        assertEquals("HomeNet", SmartConfigActivityTest.text(phone, "routerNameET"));
        phone.type("userPasET", "wifipass");
        phone.tap("confirmConfigTV");
        // Confirming while still on the home network opens the system Wi-Fi settings and stays on
        // ApConfigActivity.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, phone.outside.get(0).intent.getAction());
        assertTrue(phone.top() instanceof ApConfigActivity);

        // Once the phone is on this hotspot, the second confirm starts pairing.
        Phone.joinWifi("SmartLife-5A2B");
        phone.tap("confirmConfigTV");
        assertTrue(phone.top() instanceof ConfigingActivity);
        phone.waitFor(3000);
        assertTrue(phone.top() instanceof MainActivity);
        ImageView icon = (ImageView) phone.find("iconIM");
        assertEquals(R.mipmap.mydevices_d40, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Data point "101" of the paired light holds "3", the type set by the property at the
        // start.
        assertEquals("3", StandIn.lights().values().iterator().next().get("101"));
    }

    @Test
    public void withoutATokenConfirmSaysNetworkError() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        Phone.joinWifi("SmartLife-5A2B");
        DataMaches.homeId = -1; // the cloud issues no token for a home it does not know
        openApConfig(phone);
        phone.type("userPasET", "wifipass");
        // Drains earlier toasts so that only the toast from confirm is compared.
        phone.newToasts();
        phone.tap("confirmConfigTV");
        assertEquals(Collections.singletonList("Network error!"), phone.newToasts());
        assertTrue(phone.top() instanceof ApConfigActivity);
    }
}
