/*
 * Tests MainActivity after signUpAndLogIn. Each tab tap swaps the fragment in R.id.id_content and
 * restyles the three tab labels. Pairing a light opens the Devices tab. An avatar that loads after
 * Profile was left does not pull the screen back. Back presses more than two seconds apart each
 * warn instead of leaving.
 */
package com.galletia.wifidlights;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.galletia.wifidlights.fragment.DevicesFragment;
import com.galletia.wifidlights.fragment.HomeFragment;
import com.galletia.wifidlights.fragment.ProfileFragment;

import com.tuya.smart.standin.Cloud;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs and back key. */
public class MainActivityTest extends AppTestBase {

    /**
     * Reads whichever fragment currently fills the content container.
     */
    private static Fragment shown(Phone phone) {
        return ((MainActivity) phone.top()).getSupportFragmentManager().findFragmentById(R.id.id_content);
    }

    /**
     * Checks all three tabs: only the given tab is selected and white, the others are #63788B, and
     * the shown fragment is of the given class. The tab name is each assertion's message, so a
     * failure names the tab.
     */
    private static void assertTab(Phone phone, String tab, Class<? extends Fragment> fragment) {
        for (String name : Arrays.asList("homeTV", "devicesTV", "profileTV")) {
            TextView view = (TextView) phone.find(name);
            assertEquals(name, name.equals(tab), view.isSelected());
            assertEquals(name, Color.parseColor(name.equals(tab) ? "#ffffff" : "#63788B"), view.getCurrentTextColor());
        }
        assertTrue(fragment.isInstance(shown(phone)));
    }

    @Test
    public void tabsSwapFragmentsAndStyles() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        assertTab(phone, "homeTV", HomeFragment.class);
        phone.tap("devicesTV");
        assertTab(phone, "devicesTV", DevicesFragment.class);
        phone.tap("profileTV");
        assertTab(phone, "profileTV", ProfileFragment.class);
        phone.tap("homeTV");
        assertTab(phone, "homeTV", HomeFragment.class);
    }

    @Test
    public void anAvatarArrivingAfterProfileWasLeftIsDropped() throws InterruptedException {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        // The avatar loads off the main thread; holding the cloud keeps it from reading the user until Home is tapped.
        synchronized (ReflectionHelpers.<Object>getStaticField(Cloud.class, "LOCK")) {
            phone.tap("profileTV");
            // Unlike tap, performClick does not call settle, so the switch to Home happens while
            // the avatar load is still held up by the lock.
            phone.find("homeTV").performClick();
        }
        // The real 300 ms sleep lets the released background load finish. settle then runs what it
        // posted to the main thread, which must leave Home shown.
        Thread.sleep(300);
        phone.settle();
        assertTab(phone, "homeTV", HomeFragment.class);
    }

    @Test
    public void opensOnDevicesAfterPairing() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        assertTab(phone, "devicesTV", DevicesFragment.class);
    }

    @Test
    public void backWarnsAndStaysWhenPressesAreTwoSecondsApart() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        // Drops the toasts from sign-up and login, so only the back presses' toasts are compared.
        phone.newToasts();
        phone.back();
        // Waiting 2.1 s passes the two-second window, so the second press warns again instead of
        // exiting.
        phone.waitFor(2100);
        phone.back();
        assertEquals(Arrays.asList("Press more to exit", "Press more to exit"), phone.newToasts());
        assertTrue(phone.top() instanceof MainActivity);
    }
}
