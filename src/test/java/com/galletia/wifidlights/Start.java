/*
 * Runs the app in Robolectric as an interactive console. main runs a single JUnit test,
 * Session.run, which starts a Phone, prints its screen and then executes commands read from
 * standard input. A daemon thread feeds input lines into a queue while the test thread polls it,
 * so the phone's main looper keeps running between commands. Each line goes through command(),
 * whose return value decides whether new toasts, new cloud log lines and the screen are printed
 * afterwards. The session ends on "quit", at the end of input, or once no activity is left on top.
 */
package com.galletia.wifidlights;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.tuya.smart.common.HomeSpeechManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetAllTimerWithDevIdCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuya.smart.standin.StandIn;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Starts the app under Robolectric (README: the start command) and prints what the screen shows.
 * Then it reads commands, one a line, from standard input; "help" lists them.
 */
public class Start {
    /**
     * Printed for any unknown first word, including "help", which has no case of its own.
     */
    private static final String HELP = "commands: screen | tap NAME [N] | longtap NAME [N] | type NAME TEXT | back"
            + " | wait SECONDS | slide NAME VALUE | time NAME HH:MM [AM|PM] | touch NAME X Y | swipe NAME left|right | allow | deny | outside ok [camera|album]|cancel | wifi SSID"
            + " | plug | online DEVID true|false | lights | timers ID | set PROPERTY VALUE | log | open .SCREEN | say COMMAND | quit"
            + "  (NAME: a view's id or its text; N: the N-th such view)";

    public static void main(String[] args) {
        // Set before JUnit starts the Robolectric runner so the runner sees it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Session.class);
        if (!result.wasSuccessful()) {
            result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        }
        // The exit status is 0 only when the session test passed and 1 otherwise; on failure the
        // stack traces go to standard error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone phone = Phone.start();
            System.out.print(phone.screen());
            // The phone's main thread goes on while a person reads the screen: lines are read on another thread.
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                try {
                    for (String read; (read = in.readLine()) != null; ) lines.add(read);
                } catch (IOException ignored) {
                }
                // "quit" is queued when input ends or reading fails, so a closed standard input
                // stops the loop instead of leaving it polling forever.
                lines.add("quit");
            });
            // As a daemon, a reader still blocked in readLine does not keep the JVM alive.
            reader.setDaemon(true);
            reader.start();
            String line;
            // Each empty poll advances the phone by 100 ms, so timers, animations and callbacks
            // keep running while no command arrives.
            while (true) {
                while ((line = lines.poll()) == null) phone.waitFor(100);
                line = line.trim();
                // Blank lines and lines starting with '#' are skipped, so a script fed on standard
                // input can carry comments.
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.equals("quit")) break;
                System.out.println("> " + line);
                Activity before = phone.top();
                try {
                    // A command that returns false has printed its own output, and the loop skips
                    // the screen dump.
                    if (!command(phone, line)) continue;
                } catch (RuntimeException e) {
                    // A command that throws, for example because a number does not parse, prints
                    // its message, and the session goes on.
                    System.out.println("! " + e.getMessage());
                    continue;
                }
                for (String t : phone.newToasts()) System.out.println("Toast: " + t);
                for (String l : phone.newCloudLog()) System.out.println("Cloud log: " + l);
                System.out.print(phone.screen());
                // Ends the session once the last activity has closed, for example after back on
                // the first screen.
                if (phone.top() == null) break;
            }
        }

        private static boolean command(Phone phone, String line) {
            // The limit of 3 keeps everything after the second word in w[2], so "type regEmailET a
            // b" types "a b".
            String[] w = line.split("\\s+", 3);
            // The count of intents started outside the app before this command, so that only the
            // intents this command adds are printed at the end.
            int outsideBefore = phone.outside.size();
            switch (w[0]) {
                case "screen":
                    break;
                case "tap":
                case "longtap":
                    // Only a trailing number is split off: "tap Wi-Fi Lights 2" gives the name
                    // "Wi-Fi Lights" and n = 2, while "tap Wi-Fi Lights" keeps the whole name with
                    // n = 1.
                    String[] named = line.split("\\s+", 2)[1].split("\\s+(?=\\d+$)"); // a name may hold spaces
                    int nth = named.length > 1 ? Integer.parseInt(named[1]) : 1;
                    if (w[0].equals("tap")) phone.tap(named[0], nth);
                    else phone.longTap(named[0], nth);
                    break;
                case "type":
                    // Without any text, the field is set to empty.
                    phone.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    // The seconds may be fractional: "wait 0.5" waits 500 ms.
                    phone.waitFor((long) (Double.parseDouble(w[1]) * 1000));
                    break;
                case "slide":
                    phone.slide(w[1], Integer.parseInt(w[2]));
                    break;
                case "time": // time NAME 06:30 PM, or 18:30
                    // Upper-casing lets "pm" match the US AM/PM marker. "6:30 pm" ends in M, so it
                    // is parsed with h:mm a and gives hour 18, minute 30; "18:30" is parsed with
                    // H:mm.
                    java.time.LocalTime at = java.time.LocalTime.parse(w[2].toUpperCase(), java.time.format.DateTimeFormatter
                            .ofPattern(w[2].toUpperCase().endsWith("M") ? "h:mm a" : "H:mm", java.util.Locale.US));
                    phone.pickTime(w[1], at.getHour(), at.getMinute());
                    break;
                case "swipe":
                    // Any word other than "left" swipes right.
                    phone.swipe(w[1], w[2].equals("left"));
                    break;
                case "touch":
                    // w[2] holds "X Y", which is split into the two coordinates.
                    String[] xy = w[2].split("\\s+");
                    phone.touch(w[1], Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                case "outside":
                    // The camera and album answers pass fixed numbers to the harness. Any other
                    // outside answer is a bare result, which is OK only when the second word is
                    // "ok".
                    if (line.endsWith("ok camera")) phone.takePicture(160, 120);
                    else if (line.endsWith("ok album")) phone.pickPicture(90, 150);
                    else phone.answerOutside(w[1].equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
                    break;
                case "allow":
                case "deny":
                    phone.answerPermissions(w[0].equals("allow"));
                    break;
                case "wifi":
                    // Joining Wi-Fi, plugging in a light, printing the lights and setting a
                    // property change or show only the world around the app, so the screen is not
                    // reprinted.
                    Phone.joinWifi(w[1]);
                    return false;
                case "plug":
                    StandIn.plugInLight();
                    return false;
                case "online":
                    StandIn.setLightOnline(w[1], Boolean.parseBoolean(w[2]));
                    // settle lets the app react to the new online state before the screen is
                    // printed.
                    phone.settle();
                    break;
                case "lights":
                    System.out.println(StandIn.lights());
                    return false;
                case "set":
                    System.setProperty(w[1], w[2]);
                    return false;
                case "open":
                    // Starts a screen from the top activity by appending the given suffix to the
                    // app's package name, as in "open .MainActivity".
                    phone.top().startActivity(new Intent().setClassName(phone.top(), phone.top().getPackageName() + w[1]));
                    phone.settle();
                    break;
                case "say":
                    // substring(4) drops "say " and passes the rest of the line as it stands.
                    HomeSpeechManager.getInstance().sendVoiceCommand(line.substring(4), new ITuyaDataCallback<String>() {
                        public void onSuccess(String reply) {
                            System.out.println("Voice assistant: " + reply);
                        }

                        public void onError(String code, String error) {
                            System.out.println("Voice assistant: " + error);
                        }
                    });
                    // settle runs the reply callback, so the reply prints before the screen.
                    phone.settle();
                    break;
                case "timers": // the cloud's timers of a light or group, by its id
                    TuyaHomeSdk.getTimerManagerInstance().getAllTimerWithDeviceId(w[1], new IGetAllTimerWithDevIdCallback() {
                        public void onSuccess(ArrayList<TimerTask> tasks) {
                            for (TimerTask task : tasks) for (Timer t : task.getTimerList()) {
                                // A timer whose status is 1 is printed as turning on, and any
                                // other status as turning off.
                                System.out.println("Timer " + task.getTimerTaskStatus().getTimerName() + ": " + t.getTime()
                                        + (t.getStatus() == 1 ? " turns on" : " turns off") + (t.isOpen() ? ", enabled" : ", disabled"));
                            }
                        }

                        public void onError(String code, String error) {
                            System.out.println("Timers: " + error);
                        }
                    });
                    // The timers are printed from the callback during settle, and the screen is
                    // not reprinted.
                    phone.settle();
                    return false;
                case "log":
                    for (String l : phone.newCloudLog()) System.out.println("Cloud log: " + l);
                    return false;
                default:
                    System.out.println(HELP);
                    return false;
            }
            List<org.robolectric.shadows.ShadowActivity.IntentForResult> outside = phone.outside;
            // Prints only the outside intents this command added, starting from the count saved
            // before the switch.
            for (int i = outsideBefore; i < outside.size(); i++) {
                System.out.println("Opened outside the app: " + outside.get(i).intent);
            }
            return true;
        }
    }
}
