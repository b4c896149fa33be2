/*
 * Drives one paired light through its More screen as a user would. A blank rename is refused, and
 * a real one then shows on the control screen, the info screen and the device list. After that, a
 * cancelled delete keeps the light and a confirmed one removes it from both the cloud and the
 * list. StandIn.lights() is read to compare what the cloud holds with what the screens show.
 */
package com.galletia.wifidlights.other;

import android.widget.TextView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.MainActivity;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.control.MainControlActivity;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A light's More screen: rename (shown everywhere after), device info, delete. */
public class DeviceMoreActivityTest extends AppTestBase {

    private static String title(Phone phone) {
        return ((TextView) phone.find("titleTV")).getText().toString();
    }

    @Test
    public void aRenamedLightShowsItsNameEverywhereAndADeletedOneLeavesTheList() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        // The map is keyed by device id and holds only the light paired above, so its first key is
        // that light's id.
        String id = StandIn.lights().keySet().iterator().next();
        phone.tap("Wi-Fi Lights");
        phone.tap("moreIM");
        phone.tap("modifyNameTV");
        // The rename dialog opens with the light's current name already in it.
        phone.find("Wi-Fi Lights");
        phone.type("renameET", " ");
        phone.tap("okTV");
        phone.waitFor(300);
        assertTrue(phone.top() instanceof DeviceMoreActivity); // the cloud refused a blank name
        phone.tap("modifyNameTV");
        phone.type("renameET", "Porch");
        phone.tap("okTV");
        phone.waitFor(300);
        assertTrue(phone.top() instanceof MainControlActivity);
        assertEquals("Porch", title(phone));
        phone.tap("moreIM");
        phone.tap("deviceInfoTV");
        assertEquals("Porch", title(phone));
        // The info screen also shows the light's id.
        phone.find(id);
        // Three backs leave the info screen, the More screen and the control screen, ending on the
        // device list.
        phone.back();
        phone.back();
        phone.back();
        phone.find("Porch");

        phone.tap("Porch");
        phone.tap("moreIM");
        phone.tap("deleteTV");
        phone.find("Sure to delete?");
        phone.tap("cancelTV");
        // Cancel closed the confirmation without a cloud call, so the one light remains.
        assertEquals(1, StandIn.lights().size());
        phone.tap("deleteTV");
        phone.tap("okTV");
        phone.waitFor(300);
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(StandIn.lights().isEmpty());
        phone.find("List of devices is empty");
    }
}
