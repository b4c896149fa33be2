/*
 * Drives the sign-up screens through Phone, which taps and types by view id, and checks the toasts
 * and which activity ends up on top. The helper leaves an account registered with its toasts
 * drained, so a test's first newToasts() call holds only toasts raised by its own later steps.
 */
package com.galletia.wifidlights;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** RegOne (email, privacy, rewards through RegShop) → RegTwo registers → LoginActivity. */
public class RegisterTest extends AppTestBase {

    /** Registers through RegOne and RegTwo; ends on the login screen, its Toasts read. */
    static Phone signedUp(String email, String password) {
        Phone phone = Phone.start();
        // skipB is tapped here before the sign-up link; registersAndReturnsToLogin below goes to
        // the link directly.
        phone.tap("skipB");
        phone.tap("signUpTV");
        phone.type("regEmailET", email);
        phone.tap("regNextTV");
        phone.type("userPasET", password);
        phone.tap("regOkTV");
        // Drains the "Register success" toast so the caller's next newToasts() call starts empty.
        phone.newToasts();
        return phone;
    }

    @Test
    public void registersAndReturnsToLogin() {
        Phone phone = Phone.start();
        phone.tap("signUpTV");
        phone.tap("secrkteTV");
        // Tapping secrkteTV must start an intent outside the app, and the first such intent
        // recorded is a plain view action.
        assertEquals(Intent.ACTION_VIEW, phone.outside.get(0).intent.getAction());
        phone.type("firstnameET", "Ann");
        phone.type("regEmailET", "ann@example.com");
        phone.tap("regNextTV");
        // The eye switches the password field to visible text, which the test checks through the
        // field's input type.
        phone.tap("eyeIm");
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) phone.find("userPasET")).getInputType());
        phone.type("userPasET", "secret1");
        phone.tap("regOkTV");
        assertEquals(Collections.singletonList("Register success"), phone.newToasts());
        assertTrue(phone.top() instanceof LoginActivity);
        phone.back();
        assertNull(phone.top()); // RegOne and the first login screen were closed on success
    }

    @Test
    public void refusesAnEmailWithoutAtAndOneAlreadyTaken() {
        Phone phone = signedUp("ann@example.com", "secret1");
        phone.tap("signUpTV");
        phone.type("regEmailET", "ann.example.com");
        phone.tap("regNextTV");
        // An address without '@' is refused with a toast, and the user stays on RegOne.
        assertEquals(Collections.singletonList("Email is not validate"), phone.newToasts());
        assertTrue(phone.top() instanceof RegOneActivity);
        // This differs only in case from the address registered above, yet the test expects it to
        // be refused as taken, so the check ignores case.
        phone.type("regEmailET", "Ann@Example.com");
        phone.tap("regNextTV");
        phone.type("userPasET", "other1");
        phone.tap("regOkTV");
        assertEquals(Collections.singletonList("The account already exists"), phone.newToasts());
        assertTrue(phone.top() instanceof RegTwoActivity);
    }

    @Test
    public void untickingTheRewardsProgramIsToldOnReturn() {
        Phone phone = Phone.start();
        phone.tap("signUpTV");
        phone.tap("joinShopTV");
        phone.tap("backIM");
        // Opening RegShop and returning without changing anything raises no toast.
        assertEquals(Collections.emptyList(), phone.newToasts());
        phone.tap("joinShopTV");
        // Tapping this row unticks the program, so the next return reports the cancellation.
        phone.tap("regSHopL");
        phone.tap("backIM");
        assertEquals(Collections.singletonList("Already cancel join the Lumora Rewards Program"), phone.newToasts());
        assertTrue(phone.top() instanceof RegOneActivity);
    }
}
