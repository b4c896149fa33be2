/*
 * Tests login against the cloud. A correct login lands on MainActivity with the Home tab selected
 * and a nonzero home id in DataMaches. Logging out and back in keeps that id, which shows the home
 * is made only on the first login. A wrong password keeps LoginActivity, shows the cloud's toast
 * and saves no password. A system property makes the cloud treat the account as waiting for an
 * upgrade, and the test checks that the login cleared it.
 */
package com.galletia.wifidlights;

import android.app.ProgressDialog;
import android.content.Context;

import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in → the home (made on the first login only) → MainActivity; a wrong password → the cloud's message. */
public class LogInTest extends AppTestBase {

    /**
     * Fills both fields before tapping, because loginTV is enabled only once both hold text.
     */
    static void logIn(Phone phone, String email, String password) {
        phone.type("userNameET", email);
        phone.type("userPasET", password);
        phone.tap("loginTV");
    }

    @Test
    public void logsInToTheHomeMadeOnTheFirstLogin() {
        Phone phone = RegisterTest.signedUp("ann@example.com", "secret1");
        logIn(phone, "ann@example.com", "secret1");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.find("homeTV").isSelected());
        // The progress dialog shown during login must be dismissed by the time MainActivity is up.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        long home = DataMaches.homeId;
        // A home id of 0 would mean login chose no home.
        assertNotEquals(0, home);

        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("logOutTv");
        phone.tap("loginTV"); // the email and password are remembered
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(home, DataMaches.homeId);
    }

    @Test
    public void wrongPasswordShowsTheCloudsMessage() {
        Phone phone = RegisterTest.signedUp("ann@example.com", "secret1");
        logIn(phone, "ann@example.com", "secret2");
        assertEquals(Collections.singletonList("Incorrect account or password"), phone.newToasts());
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // "userpas" is the key LoginActivity prefills the password from, so a failed login must
        // leave it unset.
        assertNull(phone.top().getSharedPreferences("WIFI-Dlight", Context.MODE_PRIVATE).getString("userpas", null));
    }

    @Test
    public void anAccountWaitingForAnUpgradeIsUpgradedOnLogin() {
        // The finally block clears the property so later tests in the same JVM get an account with
        // no upgrade pending.
        System.setProperty("standin.account.upgrade", "true");
        try {
            Phone phone = RegisterTest.signedUp("ann@example.com", "secret1");
            logIn(phone, "ann@example.com", "secret1");
            assertTrue(phone.top() instanceof MainActivity);
            // False after login means the upgrade the account was waiting for has been done.
            assertFalse(TuyaHomeSdk.getUserInstance().checkVersionUpgrade());
        } finally {
            System.clearProperty("standin.account.upgrade");
        }
    }
}
