/*
 * Covers the Profile tab and screen, starting each test from a freshly signed-up account. The
 * shows helper reads the screen dump to learn which picture an image view holds, so the avatar
 * checks compare only the size of the cropped picture. Logging out and in again, or in as another
 * account, shows what the app keeps per account. Link rows are checked through the intents
 * recorded in phone.outside rather than by opening them.
 */
package com.galletia.wifidlights.other;

import android.content.Intent;
import android.widget.TextView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.LoginActivity;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.config.WelcomeConfigActivity;
import com.tuya.smart.standin.Cloud;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Profile tab and screen: nickname, avatar, change password, log out, About, FAQ. */
public class ProfileTest extends AppTestBase {

    /** Logged in as Ann, on the Profile tab. */
    private static Phone onProfileTab() {
        // Signs up and logs in without pairing a light, so the tab starts from a bare account.
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        phone.tap("profileTV");
        return phone;
    }

    /** Whether the image view shows a picture of that size (an avatar is cut round from the centre square). */
    private static boolean shows(Phone phone, String image, String picture) {
        // The screen dump has one "[id] description" line per view, and matching the closing
        // newline keeps a longer description from counting. A 160x120 camera picture becomes a
        // 120x120 avatar, the side of its centre square, and a 90x150 album picture becomes 90x90.
        return phone.screen().contains("[" + image + "] " + picture + "\n");
    }

    @Test
    public void nicknameAndCameraAvatarShowOnScreenAndTabAndAfterLoggingInAgain() {
        Phone phone = onProfileTab();
        phone.find("ann@example.com");
        phone.find("Tap to set your name");
        phone.tap("headL");
        phone.tap("profileNameET");
        phone.type("renameET", "Annie");
        phone.tap("okTV");
        assertEquals("Annie", ((TextView) phone.find("profileNameET")).getText().toString());
        phone.tap("profileHeadIm");
        phone.tap("takePhotoTV");
        // Granting the camera permission lets the capture intent go out before takePicture answers
        // it.
        phone.answerPermissions(true);
        phone.takePicture(160, 120);
        assertTrue(shows(phone, "profileHeadIm", "picture 120x120"));
        // Going back to the tab and waiting lets it reload the nickname and the avatar.
        phone.back();
        phone.waitFor(300);
        phone.find("Annie");
        assertTrue(shows(phone, "headIm", "picture 120x120"));

        phone.tap("headL");
        phone.tap("logOutTv");
        assertTrue(phone.top() instanceof LoginActivity);
        // Login is tapped without typing, so this step relies on the form still holding the
        // account that just logged out.
        phone.tap("loginTV");
        phone.tap("profileTV");
        phone.waitFor(300);
        phone.find("Annie");
        assertTrue(shows(phone, "headIm", "picture 120x120"));
    }

    @Test
    public void albumAvatarIsKeptForItsAccountOnly() {
        Phone phone = onProfileTab();
        phone.tap("headL");
        phone.tap("profileHeadIm");
        phone.tap("selectTV");
        phone.answerPermissions(true);
        phone.pickPicture(90, 150);
        assertTrue(shows(phone, "profileHeadIm", "picture 90x90"));
        phone.back();
        phone.tap("headL");
        assertTrue(shows(phone, "profileHeadIm", "picture 90x90"));
        phone.tap("logOutTv");
        phone.signUpAndLogIn("bob@example.com", "secret2");
        phone.tap("profileTV");
        phone.waitFor(300);
        // The second account gets the default head picture, so the album avatar was kept for the
        // first account only.
        assertTrue(shows(phone, "headIm", "head_icon"));
    }

    @Test
    public void albumPictureFromDownloadsBecomesTheAvatar() {
        Phone phone = onProfileTab();
        phone.tap("headL");
        phone.tap("profileHeadIm");
        phone.tap("selectTV");
        phone.answerPermissions(true);
        phone.pickDownload(90, 150);
        assertTrue(shows(phone, "profileHeadIm", "picture 90x90"));
    }

    @Test
    public void logOutLeavesNoLoggedInScreenBehind() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight(); // a second main screen over the first
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("logOutTv");
        assertTrue(phone.top() instanceof LoginActivity);
        // A depth of one means logging out closed both main screens, not just the top one.
        assertEquals(1, phone.depth());
    }

    @Test
    public void changesThePasswordOfTheBoundAccountWithAMailedCode() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("changePasR");
        phone.find("Change password");
        phone.find("ann@example.com");
        phone.tap("getTV");
        List<String> log = phone.newCloudLog();
        // The last new cloud log line ends with the mailed code, and the greedy ".*: " removes
        // everything up to its last colon and space.
        phone.type("verCodeET", log.get(log.size() - 1).replaceAll(".*: ", ""));
        phone.type("userPasET", "newpass1");
        phone.tap("forgetOkTV");
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals(1, phone.depth()); // and the main screens closed stopped listening to the home
        // The homes' private listeners list is read by reflection.
        assertTrue(ReflectionHelpers.<List<?>>getField(Cloud.get().homes, "listeners").isEmpty());
        phone.type("userPasET", "newpass1");
        // Logging in with the new password shows that the change reached the cloud.
        phone.tap("loginTV");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void aboutShowsTheVersionAndOpensTwoPagesAndFaqOpensAddDevice() {
        Phone phone = onProfileTab();
        phone.tap("aboutR");
        phone.find("1.0.0");
        phone.tap("aboutGalletiaR");
        phone.tap("privacyR");
        // Each of the two rows hands one view intent to the outside, in the order tapped: the
        // vendor's home page first, then its privacy policy.
        assertEquals(2, phone.outside.size());
        for (int i = 0; i < 2; i++) assertEquals(Intent.ACTION_VIEW, phone.outside.get(i).intent.getAction());
        assertEquals("http://www.vendor.example/", phone.outside.get(0).intent.getDataString());
        assertEquals("http://www.vendor.example/privacypolicy", phone.outside.get(1).intent.getDataString());
        phone.back();
        phone.tap("faqR");
        phone.tap("userAPTV");
        // The FAQ's add-device entry starts device setup.
        assertTrue(phone.top() instanceof WelcomeConfigActivity);
    }
}
