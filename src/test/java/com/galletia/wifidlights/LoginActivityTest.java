/*
 * Tests LoginActivity from a fresh Phone.start with no account: the login button's enabling, the
 * prefill from the "WIFI-Dlight" preferences, the advertisement's countdown and its skip button,
 * and the eye toggle on the password field.
 */
package com.galletia.wifidlights;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app starts on the login screen. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void startsOnLoginWithLoginOffUntilBothFieldsHoldText() {
        Phone phone = Phone.start();
        assertTrue(phone.top() instanceof LoginActivity);
        assertFalse(phone.find("loginTV").isEnabled());
        phone.type("userNameET", "me@example.com");
        assertFalse(phone.find("loginTV").isEnabled());
        phone.type("userPasET", "secret1");
        assertTrue(phone.find("loginTV").isEnabled());
    }

    @Test
    public void fillsInTheEmailAndPasswordOfTheLastLogin() {
        // commit() writes at once, so the saved email and password are in place before Phone.start
        // launches the activity that reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("WIFI-Dlight", Context.MODE_PRIVATE).edit()
                .putString("username", "me@example.com").putString("userpas", "secret1").commit();
        Phone phone = Phone.start();
        assertEquals("me@example.com", ((EditText) phone.find("userNameET")).getText().toString());
        assertEquals("secret1", ((EditText) phone.find("userPasET")).getText().toString());
        assertTrue(phone.find("loginTV").isEnabled());
    }

    @Test
    public void advertisementCountsDownThenHidesAndSkipHidesItAtOnce() throws InterruptedException {
        Phone phone = Phone.start();
        phone.waitFor(2500);
        // "(?s)" lets ".*" span the screen's lines, so the skip button line may sit anywhere in
        // the dump. Passing phone.screen() as the message prints the whole screen on failure.
        assertTrue(phone.screen(), phone.screen().matches("(?s).*\\[skipB\\] [1-4]s skip.*"));
        Thread.sleep(6300); // the main thread is busy a while: more ticks than the count wait in its queue
        // Running the queued ticks must leave the count finished and the advertisement hidden.
        phone.settle();
        assertFalse(phone.screen().contains("skip"));

        // A second Phone launches a new login screen, whose advertisement skipB hides without
        // waiting out the count.
        Phone again = Phone.start();
        again.tap("skipB");
        assertFalse(again.screen().contains("skip"));
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        Phone phone = Phone.start();
        EditText password = (EditText) phone.find("userPasET");
        phone.tap("eyeIm");
        // The first tap on the eye shows the password, and the second hides it again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        phone.tap("eyeIm");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
