package com.galletia.wifidlights;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.galletia.wifidlights.view.CompletedView;
import com.galletia.wifidlights.view.CircularCoverView;
import com.tuya.smart.standin.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a phone does: it starts the manifest's launcher activity
 * through the app's own Application, keeps the back stack of started activities (results handed
 * back, finished screens removed, the one below resumed), and lets a person or a test see the
 * screen and tap, type and wait on it. Intents for other apps are kept in {@link #outside}.
 */
public class Phone {
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    /** Intents meant for other apps (browser, settings, camera, album), newest last. */
    public final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();
    private int toastsSeen;
    private int logsSeen;
    private ShadowActivity.PermissionsRequest answered;

    public static Phone start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Phone phone = new Phone();
        phone.open(launch, -1);
        phone.settle();
        return phone;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs what is due on the main thread and follows the activities started or finished. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult started;
            while (top != null && (started = shadowOf(top).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                open(started.intent, started.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (s.controller.get().isFinishing() || s.controller.get().isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    private void open(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // see permissionsAsked()
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            outside.add(new ShadowActivity.IntentForResult(intent, requestCode));
            return;
        }
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & newTask) == newTask) { // as on Android: the task's screens go, the new one starts it anew
            for (Screen s : stack) s.controller.get().finish();
        }
        Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private void close(int index) {
        Screen s = stack.remove(index);
        Activity a = s.controller.get();
        boolean wasTop = index == stack.size();
        if (!a.isDestroyed()) s.controller.pause(); // as on Android: before the screen below resumes
        // as on Android: a screen below that is finishing too is not resumed; the first one not finishing is
        if (wasTop && index > 0 && !stack.get(index - 1).controller.get().isFinishing()) {
            Screen below = stack.get(index - 1);
            if (s.requestCode >= 0) {
                shadowOf(below.controller.get()).receiveResult(s.intent,
                        shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            if (below.stopped) {
                below.controller.restart();
                below.stopped = false;
            }
            below.controller.resume();
        }
        if (!a.isDestroyed()) {
            s.controller.stop().destroy();
        }
        // as on Android: the windows a destroyed screen left open (its dialogs) go with it
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "closeAll",
                ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, ReflectionHelpers.getField(a, "mToken")),
                ReflectionHelpers.ClassParameter.from(String.class, a.getClass().getName()), ReflectionHelpers.ClassParameter.from(String.class, "Activity"));
    }

    /** Hands the result of an outside app (camera, album) back to the screen that asked. */
    public void answerOutside(int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = outside.remove(outside.size() - 1);
        shadowOf(top()).receiveResult(asked.intent, resultCode, data);
        settle();
    }

    /** The camera takes a width x height picture into the EXTRA_OUTPUT uri it was handed, and answers OK. */
    public void takePicture(int width, int height) {
        Uri uri = outside.get(outside.size() - 1).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = top().getContentResolver().openOutputStream(uri)) {
            Album.picture(out, width, height);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        answerOutside(Activity.RESULT_OK, new Intent());
    }

    /** The album hands back a width x height picture as its content URI. */
    public void pickPicture(int width, int height) {
        answerOutside(Activity.RESULT_OK, new Intent().setData(Album.add(width, height)));
    }

    /** The Downloads app hands back a width x height picture as newer Android does: a document URI of "raw:" and its path. */
    public void pickDownload(int width, int height) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.android.providers.downloads.documents";
        provider.packageName = "com.android.providers.downloads";
        provider.name = "DownloadStorageProvider";
        shadowOf(top().getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(top().getPackageManager()).addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "picture.jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Album.picture(out, width, height);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        answerOutside(Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(provider.authority, "raw:" + file.getPath())));
    }

    /** How many screens the back stack holds. */
    public int depth() {
        return stack.size();
    }

    /** Waits on the clock and in real time, so that timers on other threads run too. */
    public void waitFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    // ---- finding views

    /** The windows on screen, the uppermost (a dialog or pop-up over the top activity) first. */
    public List<View> windows() {
        List<View> all = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "mViews");
        List<View> shown = new ArrayList<>();
        View topDecor = top() == null ? null : top().getWindow().getDecorView();
        for (View v : all) {
            if (!v.isShown()) continue;
            boolean otherActivity = false;
            for (Screen s : stack) {
                if (s.controller.get().getWindow().getDecorView() == v && v != topDecor) otherActivity = true;
            }
            if (!otherActivity) shown.add(0, v);
        }
        shown.sort(java.util.Comparator.comparingInt(this::layer).reversed());
        return shown;
    }

    /** Where a window lies: its activity's place in the back stack, the activity's own window under its dialogs. */
    private int layer(View window) {
        for (int i = 0; i < stack.size(); i++) {
            Activity a = stack.get(i).controller.get();
            if (window == a.getWindow().getDecorView()) return 2 * i;
            for (Context c = window.getContext(); c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
                if (c == a) return 2 * i + 1;
            }
        }
        return 2 * stack.size();
    }

    /** The n-th shown view (from 1) whose id name or text is the given name, uppermost window first. */
    public View find(String name, int n) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, name, found);
        if (found.size() < n) throw new IllegalArgumentException("no view '" + name + "'" + (n > 1 ? " #" + n : "") + " on " + describeTop());
        return found.get(n - 1);
    }

    public View find(String name) {
        return find(name, 1);
    }

    private static void collect(View v, String name, List<View> found) {
        if (!v.isShown()) return;
        if (name.equals(idName(v)) || (v instanceof TextView && name.equals(((TextView) v).getText().toString()))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offPage(g, g.getChildAt(i))) collect(g.getChildAt(i), name, found);
            }
        }
    }

    /** A pager's page other than its current one (off the screen or at its edge). */
    private static boolean offPage(ViewGroup parent, View child) {
        return parent instanceof android.support.v4.view.ViewPager && ReflectionHelpers.<Integer>getField(child.getLayoutParams(), "position")
                != ((android.support.v4.view.ViewPager) parent).getCurrentItem();
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- acting

    public void tap(String name) {
        tap(name, 1);
    }

    public void tap(String name, int n) {
        View v = find(name, n);
        if (!v.isEnabled()) throw new IllegalStateException("'" + name + "' is disabled");
        // A text inside a clickable row or tile passes the tap on to it; a list's row, to the list.
        // The first clickable view keeps it, even with no listener (a switch in a row: the row stays).
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (!v.isClickable() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        settle();
    }

    public void longTap(String name, int n) {
        find(name, n).performLongClick();
        settle();
    }

    /** Types into a field as a person does: the soft keyboard opens, the text goes in, the keyboard closes. */
    public void type(String name, String text) {
        EditText e = (EditText) find(name);
        e.requestFocus();
        keyboard(e, true);
        e.setText(text);
        keyboard(e, false);
        settle();
    }

    /** The soft keyboard covers or frees the lower part of the screen, and the window lays out again. */
    private static void keyboard(View field, boolean shown) {
        Display display = ShadowDisplay.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        shadowOf(display).setHeight(shown ? size.y / 3 : size.y);
        field.getRootView().getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** Answers the screen's last permission request as a person does in the system's dialog. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked == null || asked == answered) throw new IllegalStateException("no permission asked");
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        settle();
    }

    /** The permission request waiting for an answer, or null. */
    public String[] permissionsAsked() {
        ShadowActivity.PermissionsRequest asked = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        return asked == null || asked == answered ? null : asked.requestedPermissions;
    }

    /** Joins the phone to a Wi-Fi network. */
    public static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** Touches a view at a point given in its own coordinates, as a finger down and up. */
    public void touch(String name, float x, float y) {
        View v = find(name);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Swipes a view (the theme cards) with a finger moving left or right over two thirds of its width. */
    public void swipe(String name, boolean left) {
        View v = find(name);
        scrollOn(v);
        float y = v.getHeight() / 2f, from = v.getWidth() / 2f, by = (left ? -2 : 2) * v.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, from + by * i / 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, from + by, y, 0));
        scrollOn(v);
        settle();
    }

    /** Lets a view's scrolling run to its end, frame by frame, as drawing does on a phone (nothing draws here). */
    private static void scrollOn(View v) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.computeScroll();
        }
    }

    /** Drags a seek bar to a value as a finger does. */
    public void slide(String name, int value) {
        SeekBar bar = (SeekBar) find(name);
        ShadowSeekBar shadow = shadowOf(bar);
        SeekBar.OnSeekBarChangeListener l = shadow.getOnSeekBarChangeListener();
        if (l != null) l.onStartTrackingTouch(bar);
        bar.setProgress(value);
        if (l != null) {
            l.onProgressChanged(bar, value, true);
            l.onStopTrackingTouch(bar);
        }
        settle();
    }

    /** Turns a time picker's wheels to an hour (0-23) and minute. */
    public void pickTime(String name, int hour, int minute) {
        TimePicker picker = (TimePicker) find(name);
        picker.setHour(hour);
        picker.setMinute(minute);
        settle();
    }

    // ---- steps many tests begin with

    /** From the login screen: registers the account through the app's screens and logs in with it. */
    public Phone signUpAndLogIn(String email, String password) {
        tap("skipB");
        tap("signUpTV");
        type("firstnameET", "Ann");
        type("lastnameET", "Lee");
        type("regEmailET", email);
        tap("regNextTV");
        type("userPasET", password);
        tap("regOkTV");
        type("userNameET", email);
        type("userPasET", password);
        tap("loginTV");
        return this;
    }

    /** From the Home tab: pairs a newly plugged-in stand-in light in EZ mode on Wi-Fi "HomeNet"; ends on the Devices tab. */
    public Phone pairLight() {
        StandIn.plugInLight();
        joinWifi("HomeNet");
        tap("rgbCLightL");
        tap("smartConfigIM");
        if (permissionsAsked() != null) answerPermissions(true);
        type("userPasET", "wifipass");
        tap("confirmConfigTV");
        waitFor(3000);
        return this;
    }

    // ---- reading

    public String describeTop() {
        return top() == null ? "(no screen)" : top().getClass().getSimpleName();
    }

    /** What the screen shows: the top activity's name, then every shown text and control. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + describeTop() + " ==\n");
        if (permissionsAsked() != null) sb.append("(asks for permission: ").append(String.join(", ", permissionsAsked())).append(")\n");
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1) sb.append("-- over it --\n");
            print(roots.get(i), sb, 0);
        }
        return sb.toString();
    }

    private static void print(View v, StringBuilder sb, int depth) {
        if (!v.isShown()) return;
        String id = idName(v);
        String line = null;
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            CharSequence shown = e.getTransformationMethod() instanceof PasswordTransformationMethod
                    ? e.getText().toString().replaceAll(".", "*") : e.getText();
            line = "[field " + id + "] " + (e.getText().length() > 0 ? shown : "(" + e.getHint() + ")");
        } else if (v instanceof Checkable) {
            line = "[" + (id == null ? "switch" : id) + "] " + (((Checkable) v).isChecked() ? "on" : "off");
        } else if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v.isClickable())) {
            line = (v.isClickable() ? "[" + (id == null ? "button" : id) + "] " : "") + ((TextView) v).getText();
        } else if (v instanceof SeekBar) {
            line = "[" + id + "] " + ((SeekBar) v).getProgress() + "/" + ((SeekBar) v).getMax();
        } else if (v instanceof CompletedView) {
            line = "[" + id + "] " + ReflectionHelpers.getField(v, "progress") + "%";
        } else if (v instanceof TimePicker) { // its wheels' own fields show AM/PM as 0/1 here
            TimePicker t = (TimePicker) v;
            line = String.format("[%s] %02d:%02d %s", id, (t.getHour() + 11) % 12 + 1, t.getMinute(), t.getHour() < 12 ? "AM" : "PM");
        } else if (v instanceof android.support.v4.view.ViewPager) { // shows its current page only
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) v;
            line = "[" + id + "] page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount();
        } else if (v instanceof CircularCoverView && id != null) { // a colour swatch: its colour
            android.graphics.drawable.Drawable d = v.getBackground();
            line = "[" + id + "]" + (d instanceof ColorDrawable ? String.format(" #%06X", 0xFFFFFF & ((ColorDrawable) d).getColor()) : "");
        } else if (id != null && (v instanceof ImageView || v.isClickable())) {
            line = "[" + id + "]" + picture(v);
        }
        if (line != null) {
            if (!v.isEnabled()) line += " (off)";
            if (v.isSelected()) line += " (selected)";
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(line).append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof TimePicker)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!offPage(g, g.getChildAt(i))) print(g.getChildAt(i), sb, line == null ? depth : depth + 1);
            }
        }
    }

    /** " name" of the picture resource an image view shows, " picture WxH" of another picture (an avatar), or "". */
    private static String picture(View v) {
        android.graphics.drawable.Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
        int res = d == null ? 0 : shadowOf(d).getCreatedFromResId();
        if (res <= 0 && d instanceof android.graphics.drawable.BitmapDrawable) {
            android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
            return " picture " + b.getWidth() + "x" + b.getHeight();
        }
        return res <= 0 ? "" : " " + v.getResources().getResourceEntryName(res);
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() {
        List<Toast> all = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (; toastsSeen < all.size(); toastsSeen++) {
            texts.add(ReflectionHelpers.<String>getField(shadowOf(all.get(toastsSeen)), "text"));
        }
        return texts;
    }

    /** Lines the stand-in cloud wrote to the log (validation codes among them) since the last call. */
    public List<String> newCloudLog() {
        List<ShadowLog.LogItem> all = ShadowLog.getLogsForTag("StandInCloud");
        List<String> lines = new ArrayList<>();
        for (; logsSeen < all.size(); logsSeen++) lines.add(all.get(logsSeen).msg);
        return lines;
    }
}
