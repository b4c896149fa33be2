/*
 * Starts GroupModeActivity over the login screen and checks where a touch closes it. A touch
 * inside the panel keeps it open, and a touch just above the panel's top closes it, so
 * LoginActivity is on top again.
 */
package com.galletia.wifidlights.control;

import android.content.Intent;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.LoginActivity;
import com.galletia.wifidlights.Phone;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** GroupModeActivity opens over the screen below and a tap outside its panel closes it. */
public class GroupModeActivityTest extends AppTestBase {

    @Test
    public void opensWithItsModesAndATapAboveThePanelClosesIt() {
        Phone phone = Phone.start();
        phone.top().startActivity(new Intent(phone.top(), GroupModeActivity.class));
        phone.settle();
        assertTrue(phone.screen(), phone.top() instanceof GroupModeActivity);
        // Both touches are placed relative to the top edge of deviceModePop: 5 pixels below it is
        // inside the panel, and 5 pixels above it is outside.
        int panelTop = phone.find("deviceModePop").getTop();
        phone.touch("deviceModeR", 10, panelTop + 5);
        assertTrue(phone.top() instanceof GroupModeActivity);
        phone.touch("deviceModeR", 10, panelTop - 5);
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
