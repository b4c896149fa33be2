/*
 * Tests the control screen's theme cards, new themes and page swipes. It also holds helpers that
 * the other tests in this package import. controlScreen brings a freshly paired light's screen up.
 * answer and elsewhere read from and write to the first light in StandIn.lights(), so they expect
 * exactly one paired light. card reads which drawable resource the current theme card shows.
 */
package com.galletia.wifidlights.control;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.other.DeviceMoreActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A light's control screen, its theme cards and new themes. */
public class MainControlActivityTest extends AppTestBase {

    /** Pairs a light and opens its control screen from the Devices tab, once the light has answered. */
    static Phone controlScreen() {
        // A new account and one paired light, so the Devices tab lists the single row tapped next.
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("Wi-Fi Lights");
        // The wait lets the light answer first. newToasts then drains the toasts raised so far, so
        // callers only see the toasts their own steps cause.
        phone.waitFor(500);
        phone.newToasts();
        return phone;
    }

    /** The light's last answer on dp "102". */
    static String answer() {
        // Takes the first entry of the map, so with several lights paired the result depends on
        // the map's order.
        return (String) StandIn.lights().values().iterator().next().get("102");
    }

    /** Another phone sends the light dps; its answer reaches the screen open here. */
    static void elsewhere(Phone phone, String dps) {
        // Publishes through a device instance for the light's id with a null callback, then waits
        // 300 ms so the change can reach the open screen.
        TuyaHomeSdk.newDeviceInstance(StandIn.lights().keySet().iterator().next()).publishDps(dps, null);
        phone.waitFor(300);
    }

    static int card(Phone phone) {
        // Uses the Robolectric shadow of the card's drawable to get the resource id it was created
        // from, so assertions can compare it with R.mipmap values.
        return shadowOf(((ImageView) phone.find("themeIM")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheLightsCardsAddsTwoThemesAndASwipeSelectsTheNextTheme() {
        Phone phone = controlScreen();
        // The latest dialog is the "Loading...." one, and it must already be hidden by the time
        // controlScreen returns.
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading....", shadowOf(loading).getMessage().toString());
        assertFalse(loading.isShowing());
        assertEquals("Wi-Fi Lights", ((TextView) phone.find("titleTV")).getText().toString());
        phone.find("Christmas");
        assertEquals(R.mipmap.christmas_icon, card(phone));

        phone.tap("createThemeTV");
        phone.type("themeNameET", "Star");
        phone.tap("themeTwoIM");
        phone.tap("okTV");
        phone.waitFor(500);
        phone.tap("createThemeTV");
        // "Thirteen char" has 8 + 1 + 4 = 13 characters, one over the 12 the toast allows. The
        // dialog stays open, so the next type replaces the name without tapping createThemeTV
        // again.
        phone.type("themeNameET", "Thirteen char");
        phone.tap("okTV");
        assertEquals("Names only support English, not more than 12 characters!", phone.newToasts().get(0));
        phone.type("themeNameET", "Party");
        phone.tap("themeFiveIM");
        phone.tap("okTV");
        phone.waitFor(500);
        // Christmas and Halloween plus Star and Party make 4 pages.
        assertEquals(4, ((ViewPager) phone.find("viewpager")).getAdapter().getCount());

        // Page 1 is Halloween, page 2 is Star with the themeTwoIM icon, and page 3 is Party with
        // the themeFiveIM icon. Each swipe must send an answer with that page's prefix.
        int[] icons = {R.mipmap.halloween, R.mipmap.big_cake, R.mipmap.big_love};
        String[] names = {"Halloween", "Star", "Party"};
        for (int i = 0; i < 3; i++) {
            phone.swipe("viewpager", true);
            phone.waitFor(300);
            phone.find(names[i]);
            assertEquals(icons[i], card(phone));
            assertTrue(answer(), answer().startsWith("03" + new String[]{"02", "04", "08"}[i]));
        }
        // Three swipes from page 0 end on the last page, index 3.
        assertEquals(3, ((ViewPager) phone.find("viewpager")).getCurrentItem());
        phone.tap("moreIM");
        assertTrue(phone.top() instanceof DeviceMoreActivity);
    }

    @Test
    public void reopenedWhileTheLightIsOfflineItShowsTheThemeLastChosen() {
        Phone phone = controlScreen();
        phone.swipe("viewpager", true);
        phone.waitFor(300);
        phone.back();
        // The light is taken offline before reopening, so the page shown has to come from what the
        // app kept, not from a new answer.
        StandIn.setLightOnline(StandIn.lights().keySet().iterator().next(), false);
        phone.tap("Wi-Fi Lights");
        phone.waitFor(500);
        assertEquals(1, ((ViewPager) phone.find("viewpager")).getCurrentItem());
        assertEquals(R.mipmap.halloween, card(phone));
    }
}
