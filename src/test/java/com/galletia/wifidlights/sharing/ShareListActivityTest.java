/*
 * Runs one share of a paired light through the app from both sides, switching accounts by logging
 * out through Profile. The owner's share screen refuses an unknown email and then lists the
 * receiver. The receiver's More screen refuses each owner-only action. The owner's long press then
 * ends the share, after which the receiver's device list is empty.
 */
package com.galletia.wifidlights.sharing;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.other.DeviceMoreActivity;
import com.tuya.smart.standin.Cloud;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share a light by email, the receiver's view of it (its More screen without the owner's rights), a long press ends the share. */
public class ShareListActivityTest extends AppTestBase {
    private static final String BOB = "bob@example.com";

    /** From the Devices tab: logs out through Profile and logs in as the other account, ending on its Devices tab. */
    private static void logInAs(Phone phone, String email, String password) {
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("logOutTv");
        // The login screen's fields are typed afresh for the account being switched to.
        phone.type("userNameET", email);
        phone.type("userPasET", password);
        phone.tap("loginTV");
        phone.tap("devicesTV");
    }

    private static void share(Phone phone, String email) {
        // Each attempt ends on a result dialog, which the caller dismisses with shareResultOk.
        phone.tap("addShareTV");
        phone.type("shareEmailET", email);
        phone.tap("shareConfirmTV");
    }

    @Test
    public void sharedWithBobHeHasItAsSharedWithoutOwnersRightsUntilALongPressEndsTheShare() {
        // The receiver must already exist in the Cloud before a share by email can succeed.
        Cloud.write(() -> Cloud.get().accounts.create(BOB, "secret2"));
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        phone.tap("deviceShareTV");
        phone.find("This device is not shared");
        share(phone, "nobody@example.com");
        phone.find("Share Failed");
        phone.find("The account does not exist");
        phone.tap("shareResultOk");
        share(phone, BOB);
        phone.find("Share Success");
        phone.find("Your device is already shared with " + BOB);
        phone.tap("shareResultOk");
        assertTrue(phone.top() instanceof ShareListActivity);
        phone.find(BOB);
        assertFalse(phone.screen().contains("This device is not shared"));
        // Three backs return from the share list past the More and control screens to the Devices
        // tab that logInAs starts from.
        phone.back();
        phone.back();
        phone.back();

        logInAs(phone, BOB, "secret2");
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        // Each owner-only action opens a refusal dialog, and OK closes it and leaves the More
        // screen on top.
        for (String action : new String[]{"deleteTV", "deviceShareTV", "updateFirmTV"}) {
            phone.tap(action);
            phone.find("You have no permission to do this");
            phone.tap("okTV");
            assertTrue(phone.top() instanceof DeviceMoreActivity);
        }
        phone.back();
        phone.back();

        logInAs(phone, "ann@example.com", "secret1");
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        phone.tap("deviceShareTV");
        phone.longTap(BOB, 1);
        phone.tap("okTV");
        phone.find("This device is not shared");
        assertFalse(phone.screen().contains(BOB));
        phone.back();
        phone.back();
        phone.back();
        // Logging in as the receiver again checks that the ended share no longer reaches the
        // receiver's device list.
        logInAs(phone, BOB, "secret2");
        phone.find("List of devices is empty");
    }
}
