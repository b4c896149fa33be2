/*
 * Tests the forgotten-password flow through Phone. Tapping forgetTV, typing an email and tapping
 * regNextTV reaches the code screen, where getTV asks the cloud to mail a code. One test reads
 * that code back from the cloud's log, checks the countdown label, resets the password and shows
 * that only the new one logs in. The other walks through the refusals. Both start from an account
 * made by RegisterTest.signedUp and log in with LogInTest.logIn.
 */
package com.galletia.wifidlights;

import android.widget.TextView;

import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ForgetOne → ForgetTwo: "Get" mails a code and counts down; the code and a new password reset it. */
public class ForgotPasswordTest extends AppTestBase {

    /**
     * Opens the forgot screen from login and submits an email. An invalid email keeps the email
     * screen with a toast, so callers check the screen or toasts afterwards.
     */
    private static void forgot(Phone phone, String email) {
        phone.tap("forgetTV");
        phone.type("regEmailET", email);
        phone.tap("regNextTV");
    }

    @Test
    public void resetWithTheMailedCodeLetsOnlyTheNewPasswordIn() {
        Phone phone = RegisterTest.signedUp("ann@example.com", "secret1");
        forgot(phone, "ann@example.com");
        assertEquals("ann@example.com", ((TextView) phone.find("bingEmailTV")).getText().toString());
        phone.tap("getTV");
        assertFalse(phone.find("getTV").isEnabled());
        List<String> log = phone.newCloudLog();
        // The greedy ".*: " removes everything up to the last colon and space of the newest cloud
        // line, so a line ending in ": 482913" yields "482913".
        String code = log.get(log.size() - 1).replaceAll(".*: ", "");
        // Each mailed code appears in StandIn.codes() as the email and the code joined by a space,
        // so one tap of Get must have sent exactly one.
        assertEquals(Collections.singletonList("ann@example.com " + code), StandIn.codes());
        phone.waitFor(1500);
        // After 1.5 s the seconds countdown must read 58s or 59s; allowing both covers where the
        // first tick falls.
        assertTrue(((TextView) phone.find("getTV")).getText().toString().matches("5[89]s"));
        phone.type("verCodeET", code);
        phone.type("userPasET", "newpass1");
        phone.tap("forgetOkTV");
        assertTrue(phone.top() instanceof LoginActivity);
        // The old password must now fail with the cloud's message, which proves the reset replaced
        // it.
        LogInTest.logIn(phone, "ann@example.com", "secret1");
        assertEquals(Collections.singletonList("Incorrect account or password"), phone.newToasts());
        LogInTest.logIn(phone, "ann@example.com", "newpass1");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void refusesAnEmailWithoutAtAnUnknownAccountAndAWrongCode() {
        Phone phone = RegisterTest.signedUp("ann@example.com", "secret1");
        forgot(phone, "annexample.com");
        assertEquals(Collections.singletonList("Email is not validate"), phone.newToasts());
        phone.type("regEmailET", "bob@example.com");
        phone.tap("regNextTV");
        phone.tap("getTV");
        assertEquals(Collections.singletonList("The account does not exist"), phone.newToasts());
        // Leaves the code screen for the email screen, where the known account is typed in its
        // place.
        phone.back();
        phone.type("regEmailET", "ann@example.com");
        phone.tap("regNextTV");
        phone.tap("getTV");
        // No mailed code can equal "000000x", so the cloud refuses it and the app stays on
        // ForgetTwoActivity.
        phone.type("verCodeET", "000000x");
        phone.type("userPasET", "newpass1");
        phone.tap("forgetOkTV");
        assertEquals(Collections.singletonList("Incorrect verification code"), phone.newToasts());
        assertTrue(phone.top() instanceof ForgetTwoActivity);
    }
}
