/*
 * Drives the timer list of a paired light, and of a group made from it, through the app, then
 * checks the result in the Cloud through the SDK's timer manager. tasks asks for a device's timer
 * tasks and settles the phone so the callback fills the list before it returns. cloud flattens the
 * tasks into one string per timer, in task order. add fills the editor as a user would, and the
 * last two tests make the Cloud refuse a removal or a save and check the toast shown.
 */
package com.galletia.wifidlights.timer;

import android.content.Intent;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A light's or a group's timers: list, add (times picked or the defaults), edit, switch, remove. */
public class TimersTest extends AppTestBase {

    /** The cloud's timer tasks of a light or group. */
    public static List<TimerTask> tasks(Phone phone, String id) {
        // The callback fills this list, and it runs only while the phone settles.
        List<TimerTask> tasks = new ArrayList<>();
        TuyaHomeSdk.getTimerManagerInstance().getAllTimerWithDeviceId(id, new IGetAllTimerWithDevIdCallback() {
            public void onSuccess(ArrayList<TimerTask> all) {
                tasks.addAll(all);
            }

            public void onError(String code, String error) {
                // An error ends the test at once instead of returning an empty list.
                throw new AssertionError(error);
            }
        });
        phone.settle();
        return tasks;
    }

    /** The cloud's timers of a light or group, each as "HH:mm on|off enabled|disabled". */
    public static List<String> cloud(Phone phone, String id) {
        List<String> timers = new ArrayList<>();
        for (TimerTask task : tasks(phone, id)) for (Timer t : task.getTimerList()) {
            // Status 1 reads as "on" and anything else as "off". For example, a row saved from
            // 18:30 to 23:15 gives "18:30 on enabled" and "23:15 off enabled".
            timers.add(t.getTime() + (t.getStatus() == 1 ? " on " : " off ") + (t.isOpen() ? "enabled" : "disabled"));
        }
        return timers;
    }

    /** Adds a timer on the timer list, picking the times given (24-hour) or leaving the defaults. */
    static void add(Phone phone, int... startAndEnd) {
        phone.tap("addTimeTV");
        // Arguments come in hour and minute pairs: the first pair sets the start and the second
        // the end. With no arguments, the editor's defaults of 11:00 and 23:00 are saved. An odd
        // count runs startAndEnd[i + 1] past the array's end.
        for (int i = 0; i < startAndEnd.length; i += 2) {
            phone.tap(i == 0 ? "starTimeR" : "endTimeR");
            phone.pickTime("timerPicker", startAndEnd[i], startAndEnd[i + 1]);
            phone.tap("pickerOkV");
        }
        phone.tap("timeSaveTV");
    }

    static Phone lightTimers() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("timerIM");
        return phone;
    }

    @Test
    public void addsAndEditsALightsTimers() {
        Phone phone = lightTimers();
        String light = StandIn.lights().keySet().iterator().next();
        phone.find("No timers yet");
        add(phone, 18, 30, 23, 15);
        add(phone);
        assertTrue(phone.top() instanceof TimerListActivity);
        phone.find("06:30 PM-11:15 PM");
        // Tapping a row opens it in the editor, and here the default row gets a new start.
        phone.tap("11:00 AM-11:00 PM");
        phone.tap("starTimeR");
        phone.pickTime("timerPicker", 7, 5);
        phone.tap("pickerOkV");
        phone.tap("timeSaveTV");
        phone.find("07:05 AM-11:00 PM");
        // Each row gives its on timer and then its off timer, rows in the order added; the edit
        // replaced only the second row's start.
        assertEquals(Arrays.asList("18:30 on enabled", "23:15 off enabled", "07:05 on enabled", "23:00 off enabled"), cloud(phone, light));
    }

    @Test
    public void theSwitchTurnsBothTimersOffAndOnAndALongPressRemovesOne() {
        Phone phone = lightTimers();
        String light = StandIn.lights().keySet().iterator().next();
        add(phone, 18, 30, 23, 15);
        add(phone);
        add(phone, 6, 0, 8, 0);
        // The second row's switch turns off both timers of the default row.
        phone.tap("timerSwitch", 2);
        assertTrue(phone.top() instanceof TimerListActivity);
        assertEquals(Arrays.asList("18:30 on enabled", "23:15 off enabled", "11:00 on disabled", "23:00 off disabled",
                "06:00 on enabled", "08:00 off enabled"), cloud(phone, light));
        phone.longTap("06:30 PM-11:15 PM", 1);
        phone.tap("okTV");
        // the rows move up: each switch is the switch of its own row's timers only
        assertEquals(Arrays.asList("11:00 on disabled", "23:00 off disabled", "06:00 on enabled", "08:00 off enabled"), cloud(phone, light));
        // After the removal the default row is first, so switch 1 now reaches it.
        phone.tap("timerSwitch", 1);
        assertEquals(Arrays.asList("11:00 on enabled", "23:00 off enabled", "06:00 on enabled", "08:00 off enabled"), cloud(phone, light));
        phone.find("11:00 AM-11:00 PM");
        phone.find("06:00 AM-08:00 AM");
    }

    @Test
    public void aGroupsTimerListIsItsOwn() {
        Phone phone = lightTimers();
        String light = StandIn.lights().keySet().iterator().next();
        add(phone);
        // A one-element array lets the anonymous callback hand out the new group id.
        long[] group = new long[1];
        // The group is made in the app's current home from the first device's product and holds
        // only the paired light.
        TuyaHomeSdk.newHomeInstance(DataMaches.homeId).createGroup(DataMaches.homeBean.getDeviceList().get(0).getProductId(), "Porch",
                Collections.singletonList(light), new ITuyaResultCallback<Long>() {
                    public void onSuccess(Long id) {
                        group[0] = id;
                    }

                    public void onError(String code, String error) {
                    }
                });
        // Leaves the light's timer list.
        phone.back();
        // as the Devices tab's group row opens it
        phone.top().startActivity(new Intent(phone.top(), TimerListActivity.class).putExtra("groupid", group[0]));
        phone.settle();
        phone.find("No timers yet");
        add(phone, 20, 0, 22, 45);
        phone.find("08:00 PM-10:45 PM");
        // The group's timers are looked up by its numeric id turned into a string.
        assertEquals(Arrays.asList("20:00 on enabled", "22:45 off enabled"), cloud(phone, "" + group[0]));
        // The light keeps only its own default timers.
        assertEquals(Arrays.asList("11:00 on enabled", "23:00 off enabled"), cloud(phone, light));
    }

    @Test
    public void aRemovalThatFailsHalfwaySaysWhy() {
        Phone phone = lightTimers();
        String light = StandIn.lights().keySet().iterator().next();
        add(phone);
        // The single task holds the default row's two timers.
        TimerTask task = tasks(phone, light).get(0);
        // another phone removes the task's off timer first
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(task.getTimerTaskStatus().getTimerName(), light,
                task.getTimerList().get(1).getTimerId(), new IResultStatusCallback() {
                    public void onSuccess() {
                    }

                    public void onError(String code, String error) {
                    }
                });
        // Drains earlier toasts so that only the removal's toasts are compared.
        phone.newToasts();
        phone.longTap("11:00 AM-11:00 PM", 1);
        phone.tap("okTV");
        // The removal meets the timer already gone, and its one toast gives the Cloud's reason.
        assertEquals(Collections.singletonList("The timer does not exist"), phone.newToasts());
    }

    /** Ann's phone turns her share of the light with Bob on or off. */
    private static void annShares(String light, int status) {
        // Logs in as the owner inside one Cloud write to change the share, then logs back in as
        // the receiver, so the app keeps acting as the receiver.
        Cloud.write(() -> {
            Cloud.get().accounts.login("ann@example.com", "secret1");
            Cloud.get().shares.setStatus(light, status);
            Cloud.get().accounts.login("bob@example.com", "secret2");
        });
    }

    @Test
    public void aNewTimerThatFailsToSaveSaysWhyAndSavesOnTheNextTap() {
        Cloud.write(() -> Cloud.get().accounts.create("bob@example.com", "secret2"));
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        String light = StandIn.lights().keySet().iterator().next();
        // Shares the paired light in the owner's home with the receiver.
        Cloud.write(() -> Cloud.get().shares.add(DataMaches.homeId, "bob@example.com", Collections.singletonList(light)));
        phone.tap("profileTV");
        phone.tap("headL");
        phone.tap("logOutTv");
        phone.type("userNameET", "bob@example.com");
        phone.type("userPasET", "secret2");
        phone.tap("loginTV");
        phone.tap("devicesTV");
        phone.tap("timerIM");
        phone.tap("addTimeTV");
        // The share is turned off after the editor is open, so only the save meets the refusal.
        annShares(light, 0);
        phone.newToasts();
        phone.tap("timeSaveTV");
        assertEquals(Collections.singletonList("You have no permission to do this"), phone.newToasts());
        annShares(light, 1);
        // With the share on again, the same open editor saves.
        phone.tap("timeSaveTV");
        assertTrue(phone.top() instanceof TimerListActivity);
        phone.find("11:00 AM-11:00 PM");
        assertEquals(Arrays.asList("11:00 on enabled", "23:00 off enabled"), cloud(phone, light));
    }
}
