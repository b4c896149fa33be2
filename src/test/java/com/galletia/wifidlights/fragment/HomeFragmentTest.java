/*
 * Signs up, then for each of the four Home tab tiles taps it, checks that WelcomeConfigActivity
 * opened, and goes back so the next tile starts from MainActivity.
 */
package com.galletia.wifidlights.fragment;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.config.WelcomeConfigActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** The Home tab's four product tiles open Add device. */
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void everyProductTileOpensAddDevice() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        for (String tile : Arrays.asList("rgbCLightL", "rgbIcicleL", "d40sL", "g50L")) {
            phone.tap(tile);
            // The tile's name is the failure message, so a failing run names the tile that did not
            // open the screen.
            assertTrue(tile, phone.top() instanceof WelcomeConfigActivity);
            phone.back();
            assertTrue(phone.top() instanceof MainActivity);
        }
    }
}
