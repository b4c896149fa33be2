/*
 * Follows the Devices tab's speech button to the speech control list and opens each assistant's
 * instructions, checking that each page names its companion app.
 */
package com.galletia.wifidlights.other;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Speech control opens the Echo and the Google instructions. */
public class SpeechControlActivityTest extends AppTestBase {

    @Test
    public void opensTheEchoAndTheGoogleInstructions() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        phone.tap("devicesTV");
        phone.tap("alexaIM");
        phone.find("Speech Control");
        phone.tap("Amazon Echo");
        phone.find("Use Echo");
        assertTrue(phone.screen().contains("Amazon Alexa app"));
        // The page's own back icon returns to the list so the second entry can be opened.
        phone.tap("backIM");
        phone.tap("Google Home");
        phone.find("Use Google");
        assertTrue(phone.screen().contains("Google Home app"));
    }
}
