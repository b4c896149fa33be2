/*
 * Feeds a light's answers into an open control screen through elsewhere(), which comes with
 * controlScreen() and card() from MainControlActivityTest, and checks what each answer changes:
 * the custom theme cards, the colour and speed screens, the light-off dialog and a group's
 * brightness. The answers are JSON data-point maps, and the "102" values are hex strings built
 * right here.
 */
package com.galletia.wifidlights.control;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.util.Collections;

import static com.galletia.wifidlights.control.MainControlActivityTest.card;
import static com.galletia.wifidlights.control.MainControlActivityTest.elsewhere;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ControlActivity.calNetData fed by the light's own answers: theme lists, frames, "06", "08" and dp "1" and "3". */
public class ControlActivityTest extends AppTestBase {

    @Test
    public void themesAddedElsewhereAreQueriedOnTheirAnswerAndShownUpToFour() {
        Phone phone = MainControlActivityTest.controlScreen();
        String[] names = {"Star", "Cake", "Music", "Trumpet"};
        int[] icons = {R.mipmap.big_star, R.mipmap.big_cake, R.mipmap.big_musice, R.mipmap.big_suona};
        for (int i = 0; i < 4; i++) {
            // For i = 0 the format gives "0601040104Star", and for i = 3 it gives
            // "0601200407Trumpet". 4 << i differs in each answer, followed by the 1-based index,
            // the name's length in hex and the name itself.
            elsewhere(phone, String.format("{\"102\":\"0601%02x%02x%02x%s\"}", 4 << i, i + 1, names[i].length(), names[i]));
        }
        // One swipe is taken before the custom themes, which then appear one per swipe in the
        // order they were answered.
        phone.swipe("viewpager", true);
        for (int i = 0; i < 4; i++) {
            phone.swipe("viewpager", true);
            phone.find(names[i]);
            assertEquals(icons[i], card(phone));
        }
        phone.tap("createThemeTV");
        // With four custom themes present, creating another raises only this toast.
        assertEquals(Collections.singletonList("Only supple 4 customer theme!"), phone.newToasts());
        // all four deleted elsewhere: the short list answer leaves the built-in cards
        for (int i = 0; i < 4; i++) elsewhere(phone, String.format("{\"102\":\"0602%02x00\"}", 4 << i));
        // For i = 0, the delete answer above is "06020400"; the count is read from the pager's
        // adapter rather than by swiping.
        assertEquals(2, ((ViewPager) phone.find("viewpager")).getAdapter().getCount());
    }

    @Test
    public void aFullFrameMovesTheCardsAndGivesTheColourScreenItsColoursAndAShortAnswerKeepsThem() {
        Phone phone = MainControlActivityTest.controlScreen();
        // After this one full frame, the card moves to Halloween, and the colour screen's
        // seven-colour cell takes the repeated 00ffff colour.
        elsewhere(phone, "{\"102\":\"0302201e80ff01" + "00ffff".repeat(7) + "\"}");
        phone.find("Halloween");
        phone.tap("colorModeTV");
        phone.find("singleColorIM");
        // Passing screen() as the message shows the whole dump if the line is missing.
        assertTrue(phone.screen(), phone.screen().contains("[sevenColorIM] #00FFFF\n"));
        // A short "08" answer leaves the colours as they were.
        elsewhere(phone, "{\"102\":\"0802000000\"}");
        assertTrue(phone.screen().contains("[sevenColorIM] #00FFFF\n"));
        phone.touch("rgbPickerR", 10, 10);
        phone.tap("speedModeTV");
        // After the frame above, the speed bar reads 30.
        assertEquals(30, ((SeekBar) phone.find("seekBar")).getProgress());
    }

    @Test
    public void theLightSwitchedOffShowsTheOffDialogOverAnyControlScreenAndOkClosesThemAll() {
        Phone phone = MainControlActivityTest.controlScreen();
        elsewhere(phone, "{\"1\":false}");
        // Switching the light off elsewhere shows the off dialog over the control screen, and
        // switching it on again removes the dialog.
        phone.find("The light is turned off.");
        elsewhere(phone, "{\"1\":true}");
        assertFalse(phone.screen().contains("The light is turned off."));
        phone.tap("dimModeTV");
        elsewhere(phone, "{\"1\":false}");
        // OK on the dialog shown over the dim screen closes the control screens back to
        // MainActivity.
        phone.tap("okTV");
        assertTrue(phone.top() instanceof MainActivity);
        assertFalse(phone.screen().contains("The light is turned off."));
    }

    @Test
    public void aGroupsBrightnessAnswerIsKeptForItsTheme() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        // The one-element array lets the anonymous callback hand the new group id back to the
        // test.
        long[] group = new long[1];
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).createGroup("standin-wifi-lights", "Porch",
                Collections.singletonList(StandIn.lights().keySet().iterator().next()), new ITuyaResultCallback<Long>() {
                    public void onSuccess(Long id) {
                        group[0] = id;
                    }

                    public void onError(String code, String error) {
                    }
                });
        // settle runs the callback so that group[0] is set before it is used.
        phone.settle();
        // its control screen, as its row in the Groups tab opens it
        phone.top().startActivity(new Intent(phone.top(), MainControlActivity.class).putExtra("type", 2).putExtra("groupid", group[0]));
        phone.settle();
        phone.tap("settingModeTV");
        phone.waitFor(1000);
        // The group's data point "3" is set to 100 while the settings screen is open; afterwards
        // the dim screen's bar must read 70.
        TuyaHomeSdk.newGroupInstance(group[0]).publishDps("{\"3\":100}", null);
        phone.waitFor(300);
        // The answer must not close the control screen.
        assertTrue(phone.top() instanceof MainControlActivity);
        phone.tap("dimModeTV");
        assertEquals(70, ((SeekBar) phone.find("seekBar")).getProgress());
    }
}
