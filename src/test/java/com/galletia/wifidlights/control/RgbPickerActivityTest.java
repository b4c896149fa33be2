/*
 * Tests the colour screen in multi-colour mode and then in single colour mode. For each, a touch
 * on the wheel sets the colour, and the test compares the light's full dp "102" answer with the
 * slot, similar and recent colours read from the screen dump. A last test builds
 * RgbPickerPopWindow directly and checks that its layout wires the first colour slot.
 */
package com.galletia.wifidlights.control;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.window.RgbPickerPopWindow;

import org.junit.Test;

import static com.galletia.wifidlights.control.MainControlActivityTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The colour screen in multi and single colour mode, its wheel, similar and recent colours. */
public class RgbPickerActivityTest extends AppTestBase {

    /**
     * The seven colour slots in the order slots() concatenates them.
     */
    private static final String[] SLOTS = {"oneColorIM", "twoColorIM", "threeColorIM", "fourColorIM", "fiveColorIM", "sixColorIM", "sevenColorIM"};

    /**
     * Reads each slot's colour from the text dump. at points just past "]". If a space follows,
     * the six characters after " #" are taken; otherwise "ffffff" is used. For example,
     * "[oneColorIM] #FF0000" gives FF0000.
     */
    private static String slots(Phone phone) {
        String screen = phone.screen();
        StringBuilder shown = new StringBuilder();
        for (String slot : SLOTS) {
            int at = screen.indexOf("[" + slot + "]") + slot.length() + 2;
            shown.append(screen.charAt(at) == ' ' ? screen.substring(at + 2, at + 8) : "ffffff");
        }
        return shown.toString();
    }

    @Test
    public void picksByPositionOnTheWheelForOneSlotOrAllAndTheLightTakesEachFrame() {
        Phone phone = MainControlActivityTest.controlScreen();
        phone.tap("colorModeTV");
        phone.find("multiColorIM");
        // The multi-colour slots start as red, white, green, white, red, white, green.
        assertEquals("FF0000ffffff00FF00ffffffFF0000ffffff00FF00", slots(phone));

        phone.tap("twoColorBackIM");
        phone.touch("multiColorPickerView", 200, 100); // the rim to the right: red
        phone.waitFor(300);
        // The whole answer is compared, and slot two now carries FF0000 in place of white.
        assertEquals("03013f32ffff02FF0000FF000000FF00ffffffFF0000ffffff00FF00", answer());
        assertEquals("FF0000FF000000FF00ffffffFF0000ffffff00FF00", slots(phone));
        assertTrue(phone.screen(), phone.screen().contains("[similarThreeIM] #FF0000\n"));
        assertTrue(phone.screen().contains("[oneIM] #FF0000\n"));

        phone.tap("singleColorTV");
        phone.waitFor(300);
        phone.find("singleColorIM");
        // In single colour mode, the answer repeats one colour seven times. Hex case is compared
        // exactly, so the lower-case "ff0000" here and the upper-case colours after a wheel touch
        // must both match as sent.
        assertEquals("03012032ffff01" + "ff0000".repeat(7), answer());
        phone.touch("multiColorPickerView", 0, 100); // the rim to the left: cyan
        phone.waitFor(300);
        assertEquals("03012032ffff01" + "00FFFF".repeat(7), answer());
        assertEquals("00FFFF".repeat(7), slots(phone));
        String screen = phone.screen();
        assertTrue(screen, screen.contains("[similarThreeIM] #00FFFF\n") && !screen.contains("[similarOneIM] #00FFFF\n"));
        // The recent list keeps the earlier red as oneIM and adds cyan as twoIM after it.
        assertTrue(screen.contains("[oneIM] #FF0000\n[twoIM] #00FFFF\n"));

        // Tapping a recent colour resends it to all seven slots.
        phone.tap("oneIM");
        phone.waitFor(300);
        assertEquals("03012032ffff01" + "FF0000".repeat(7), answer());
        phone.touch("rgbPickerR", 10, 10);
        assertTrue(phone.top() instanceof MainControlActivity);
    }

    @Test
    public void theColourPopupBuildsOnTheColourLayout() {
        // The popup is built on the started activity without being shown, and only its content
        // view is inspected.
        RgbPickerPopWindow popup = new RgbPickerPopWindow(Phone.start().top());
        assertTrue(popup.getContentView().findViewById(R.id.oneColorIM).hasOnClickListeners());
    }
}
