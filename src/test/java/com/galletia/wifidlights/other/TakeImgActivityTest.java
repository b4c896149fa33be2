/*
 * Opens the avatar source chooser from Profile in three ways and checks what leaves the app.
 * Cancel only closes the chooser. Camera asks for the camera permission alone and sends a capture
 * intent whose output is a content URI of the app's FileProvider. Album sends nothing unless its
 * permission is granted. Cancelled answers from outside leave the default avatar in place.
 */
package com.galletia.wifidlights.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The avatar's source chooser: camera, album, or cancel; nothing changes unless a picture comes back. */
public class TakeImgActivityTest extends AppTestBase {

    @Test
    public void cameraGetsAFileOfTheAppAlbumAsksForImagesAndCancelsChangeNothing() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1");
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("profileHeadIm");
        phone.tap("cancelIMTV");
        // Cancel drops the chooser and returns to Profile.
        assertTrue(phone.top() instanceof ProfileActivity);

        phone.tap("profileHeadIm");
        phone.tap("takePhotoTV");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, phone.permissionsAsked());
        phone.answerPermissions(true);
        Intent camera = phone.outside.get(0).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo target must be a URI under the app's own provider authority so the camera app
        // can write the picture into it.
        assertEquals("com.galletia.wifidlights.fileprovider", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        phone.answerOutside(Activity.RESULT_CANCELED, null);

        phone.tap("profileHeadIm");
        phone.tap("selectTV");
        phone.answerPermissions(false);
        // Denying the permission keeps the album intent from going out.
        assertTrue(phone.outside.isEmpty());
        phone.tap("profileHeadIm");
        phone.tap("selectTV");
        phone.answerPermissions(true);
        assertEquals(Intent.ACTION_GET_CONTENT, phone.outside.get(0).intent.getAction());
        assertEquals("image/*", phone.outside.get(0).intent.getType());
        phone.answerOutside(Activity.RESULT_CANCELED, null);
        assertTrue(phone.screen().contains("[profileHeadIm] small_head\n"));
    }
}
