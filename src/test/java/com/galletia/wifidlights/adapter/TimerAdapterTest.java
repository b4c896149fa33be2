/*
 * Builds a light's timer task directly through the cloud SDK, then opens the timer list and its
 * editor to check how a row reads that task. TimersTest helpers read the task back from the cloud.
 */
package com.galletia.wifidlights.adapter;

import android.widget.Checkable;
import android.widget.TextView;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.timer.TimersTest;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A timer row: 12-hour times, the turning-on timer first and its switch, whatever the order of the task's timers. */
public class TimerAdapterTest extends AppTestBase {

    /**
     * A shared no-op callback for the setup calls; their effect is checked by reading the task
     * back.
     */
    private static final IResultStatusCallback IGNORED = new IResultStatusCallback() {
        public void onSuccess() {
        }

        public void onError(String code, String error) {
        }
    };

    @Test
    public void showsTwelveHourTimesOnTimerFirstWhateverTheOrder() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        // The light that pairLight just paired.
        String light = StandIn.lights().keySet().iterator().next();
        // made elsewhere (another phone): the off timer first, and the on timer switched off
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("t", light, "1111111", Collections.singletonMap("1", false), "12:30", IGNORED);
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("t", light, "1111111", Collections.singletonMap("1", true), "00:05", IGNORED);
        // The task's second timer is the 00:05 on timer, added after the off timer, and the next
        // line switches it off.
        String onTimer = TimersTest.tasks(phone, light).get(0).getTimerList().get(1).getTimerId();
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask("t", light, onTimer, false, IGNORED);
        phone.tap("timerIM");
        // 00:05 is shown as 12:05 AM and comes first, although it was added second.
        phone.find("12:05 AM-12:30 PM");
        // The row's switch follows the disabled state of the on timer.
        assertFalse(((Checkable) phone.find("timerSwitch")).isChecked());

        phone.tap("12:05 AM-12:30 PM");
        assertEquals("12:05 AM", ((TextView) phone.find("startTimeTV")).getText().toString());
        assertEquals("12:30 PM", ((TextView) phone.find("endTimeTV")).getText().toString());
        phone.tap("endTimeR");
        // 13:00 picked here shows as 01:00 PM in the row.
        phone.pickTime("timerPicker", 13, 0);
        phone.tap("pickerOkV");
        phone.tap("timeSaveTV");
        phone.find("12:05 AM-01:00 PM");
        // Only the off timer's time changes; the on timer stays at 00:05 and disabled.
        assertEquals(Arrays.asList("13:00 off enabled", "00:05 on disabled"), TimersTest.cloud(phone, light));
    }
}
