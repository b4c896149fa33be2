/*
 * Tests a theme's settings screen on a paired light's control screen. Two custom themes are made,
 * and one is renamed with a new icon, deleted, and replaced by a newer theme. The settings of the
 * built-in Halloween theme are then checked for missing delete and modify entries and reset to
 * defaults. Pages are reached by swiping, so the order Christmas, Halloween, then custom themes in
 * creation order decides which card each step opens.
 */
package com.galletia.wifidlights.control;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;

import org.junit.Test;

import java.util.Collections;

import static com.galletia.wifidlights.control.MainControlActivityTest.answer;
import static com.galletia.wifidlights.control.MainControlActivityTest.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A theme's settings: rename and new icon, delete, restore defaults. */
public class SettingActivityTest extends AppTestBase {

    /**
     * No icon is tapped, so the theme keeps the default icon; Star's settings later show
     * themeOneIM selected.
     */
    private static void create(Phone phone, String name) {
        phone.tap("createThemeTV");
        phone.type("themeNameET", name);
        phone.tap("okTV");
        phone.waitFor(500);
    }

    /** Swipes to a page and opens its card's settings, a second before the person taps on. */
    private static void settingsOf(Phone phone, int page) {
        for (int i = 0; i < page; i++) phone.swipe("viewpager", true);
        phone.waitFor(300);
        phone.tap("settingModeTV");
        phone.waitFor(1000);
    }

    private static int pages(Phone phone) {
        return ((ViewPager) phone.find("viewpager")).getAdapter().getCount();
    }

    @Test
    public void renamesAndDeletesACustomThemeAndRestoresABuiltInOne() {
        Phone phone = MainControlActivityTest.controlScreen();
        create(phone, "Star");
        create(phone, "Party");
        // Page 2 is Star, the first custom theme after the two built-in ones.
        settingsOf(phone, 2);
        phone.tap("modifyThemeTV");
        assertEquals("Star", ((EditText) phone.find("themeNameET")).getText().toString());
        assertTrue(phone.find("themeOneIM").isSelected());
        phone.type("themeNameET", "Sun");
        phone.tap("themeSixIM");
        phone.tap("okTV");
        phone.waitFor(500);
        assertTrue(phone.top() instanceof MainControlActivity);
        phone.find("Sun");
        // themeSixIM gives the card big_cockhose.
        assertEquals(R.mipmap.big_cockhose, card(phone));

        phone.tap("settingModeTV");
        phone.waitFor(1000);
        phone.tap("deleteThemeTV");
        phone.tap("okTV");
        phone.waitFor(500);
        // Deleting Sun leaves Christmas, Halloween and Party.
        assertEquals(3, pages(phone));
        // a theme made after it takes its place on the light and among the cards
        create(phone, "Moon");
        for (String name : new String[]{"Halloween", "Moon", "Party"}) {
            phone.swipe("viewpager", true);
            phone.find(name);
        }

        // Two swipes back from Party, the last page, land on Halloween, a built-in theme whose
        // settings are opened in place.
        phone.swipe("viewpager", false);
        phone.swipe("viewpager", false);
        settingsOf(phone, 0);
        assertFalse(phone.screen().contains("Delete theme") || phone.screen().contains("Modify theme"));
        phone.tap("themeDefaultsTV");
        phone.tap("okTV");
        phone.waitFor(300);
        assertEquals(Collections.singletonList("Reset successful"), phone.newToasts());
        // The reset sends exactly "0802" on dp "102".
        assertEquals("0802", answer());
        assertTrue(phone.top() instanceof MainControlActivity);
    }
}
