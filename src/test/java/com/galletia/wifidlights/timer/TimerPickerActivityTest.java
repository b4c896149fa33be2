/*
 * Opens the timer editor directly and picks 21:45 on its start picker. Cancel must keep the
 * default 11:00 AM, and OK must write back 09:45 PM, the 12-hour form of 21:45.
 */
package com.galletia.wifidlights.timer;

import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The timer's time picker: a 12-hour picker; OK hands the time back, Cancel keeps the one shown. */
public class TimerPickerActivityTest extends AppTestBase {

    @Test
    public void okHandsThePickedTimeBackAndCancelKeepsTheOneShown() {
        Phone phone = Phone.start();
        // No login is needed: the editor is started straight from the first screen, and settle
        // lets it open.
        phone.top().startActivity(new Intent(phone.top(), TimeAddActivity.class));
        phone.settle();
        phone.tap("starTimeR");
        assertFalse(((TimePicker) phone.find("timerPicker")).is24HourView());
        phone.pickTime("timerPicker", 21, 45);
        phone.tap("pickerCancelTV");
        assertEquals("11:00 AM", ((TextView) phone.find("startTimeTV")).getText().toString());
        phone.tap("starTimeR");
        phone.pickTime("timerPicker", 21, 45);
        phone.tap("pickerOkV");
        assertTrue(phone.top() instanceof TimeAddActivity);
        assertEquals("09:45 PM", ((TextView) phone.find("startTimeTV")).getText().toString());
    }
}
