/*
 * Drives one paired light's control screen through its dim, speed, mode and single-colour-mode
 * panels in a single scenario. Each panel is opened by a tap and changed by its slider or buttons.
 * The test then checks what the light's dps hold after a short wait, sends a dp change through
 * elsewhere so the panel has to follow the light, and closes the panel by touching its backdrop.
 * All steps share one phone and one light, so each step starts from the state the one before it
 * left.
 */
package com.galletia.wifidlights.control;

import android.widget.SeekBar;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.util.Collections;

import static com.galletia.wifidlights.control.MainControlActivityTest.answer;
import static com.galletia.wifidlights.control.MainControlActivityTest.elsewhere;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Dimming, speed, modes and single colour modes; each follows the light and closes on a tap outside. */
public class DimmingSpeedModeTest extends AppTestBase {

    /**
     * The dim and speed panels both show their value on the view found as "seekBar", so one reader
     * serves both.
     */
    private static int bar(Phone phone) {
        return ((SeekBar) phone.find("seekBar")).getProgress();
    }

    /**
     * A touch at 10,10 on the backdrop lands outside the panel, so the control screen must be back
     * on top afterwards.
     */
    private static void outside(Phone phone, String backdrop) {
        phone.touch(backdrop, 10, 10);
        assertTrue(phone.top() instanceof MainControlActivity);
    }

    @Test
    public void eachSettingReachesTheLightAndFollowsItsAnswers() {
        Phone phone = MainControlActivityTest.controlScreen();
        phone.tap("dimModeTV");
        // The dim bar opens at 225 before anything is changed.
        assertEquals(225, bar(phone));
        phone.slide("seekBar", 100);
        phone.waitFor(300);
        // Sliding to 100 leaves 130 on dp "3", and dp 80 sent from elsewhere shows as 50. In both
        // directions the dp reads 30 above the bar.
        assertEquals(130, StandIn.lights().values().iterator().next().get("3"));
        elsewhere(phone, "{\"3\":80}");
        assertEquals(50, bar(phone));
        outside(phone, "sliderR");

        phone.tap("speedModeTV");
        // The speed panel opens at 50, not at the dim bar's last value.
        assertEquals(50, bar(phone));
        phone.slide("seekBar", 20);
        phone.waitFor(300);
        // Only the first 14 characters of the dp "102" answer are compared.
        assertEquals("03013f1450ff02", answer().substring(0, 14));
        elsewhere(phone, "{\"102\":\"0501080000\"}");
        assertEquals(8, bar(phone));
        outside(phone, "sliderR");

        phone.tap("modeTV");
        // When the mode panel opens, autorate and chase are both selected.
        assertTrue(phone.find("autorateTV").isSelected() && phone.find("chaseTV").isSelected());
        phone.tap("chaseTV");
        phone.waitFor(300);
        assertEquals("03013e", answer().substring(0, 6));
        // A single tap on chase clears both chase and autorate.
        assertFalse(phone.find("autorateTV").isSelected() || phone.find("chaseTV").isSelected());
        // The five taps are made one after another, each followed by a wait. So the toast check
        // below covers everything these taps raised, and the last answer is the one sent for the
        // last tap.
        for (String mode : new String[]{"flowTV", "stackTV", "StarryTV", "sparkleTV", "swtichModeTV"}) {
            phone.tap(mode);
            phone.waitFor(300);
        }
        assertEquals(Collections.singletonList("At least chose one mode"), phone.newToasts());
        assertTrue(phone.find("swtichModeTV").isSelected());
        assertEquals("030120", answer().substring(0, 6));
        // The dp change sent from elsewhere selects chase and flow and clears swtichModeTV, so the
        // panel follows the light and not its own last tap.
        elsewhere(phone, "{\"102\":\"0401030000\"}");
        assertTrue(phone.find("chaseTV").isSelected() && phone.find("flowTV").isSelected());
        assertFalse(phone.find("swtichModeTV").isSelected());
        outside(phone, "deviceModeR");

        // After switching to single colour and going back, the mode button opens
        // SingleModeActivity in place of the multi-colour mode panel.
        phone.tap("colorModeTV");
        phone.tap("singleColorTV");
        phone.waitFor(300);
        phone.back();
        phone.tap("modeTV");
        assertTrue(phone.top() instanceof SingleModeActivity);
        assertTrue(phone.find("swtichModeTV").isSelected());
        phone.tap("stackTV");
        phone.waitFor(300);
        assertEquals("030124", answer().substring(0, 6));
        phone.tap("autorateTV");
        phone.waitFor(300);
        assertEquals("030134", answer().substring(0, 6));
        // After tapping autorate, sparkle is selected together with it.
        assertTrue(phone.find("sparkleTV").isSelected() && phone.find("autorateTV").isSelected());
        outside(phone, "deviceModeR");
    }
}
