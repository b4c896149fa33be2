// Stand-in for the smart-home cloud behind the SDK: the one in-memory state that every stand-in call reads or changes.
package com.tuya.smart.standin;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.common.DeviceMqttManager;
import com.tuya.smart.common.EventBus;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Every request runs at once under one lock against the state; its answer, then the events it raised
 * (light reports, group and home changes), are posted to the main thread, as the SDK delivers them.
 * Also the SDK's data instance (TuyaHomeSdk.getDataInstance()).
 */
public final class Cloud {
    public interface Op<T> {
        T run();
    }

    public interface Act {
        void run();
    }

    static final Object LOCK = new Object();
    private static Cloud cloud = new Cloud();

    private final List<Runnable> events = new ArrayList<>();
    private long ids = 1000;

    public final Accounts accounts = new Accounts(this);
    public final Homes homes = new Homes(this);
    public final Members members = new Members(this);
    public final Lights lights = new Lights(this);
    public final Pairing pairing = new Pairing(this);
    public final Groups groups = new Groups(this);
    public final Timers timers = new Timers(this);
    public final Shares shares = new Shares(this);
    // The SDK's own listener registries, kept here so that a reset clears them too.
    public final DeviceMqttManager mqtt = new DeviceMqttManager();
    public final EventBus bus = new EventBus();

    public static Cloud get() {
        synchronized (LOCK) {
            return cloud;
        }
    }

    static void reset() {
        synchronized (LOCK) {
            cloud.members.stopStorage();
            cloud = new Cloud();
        }
    }

    long nextId() {
        return ++ids;
    }

    /** Runs op against the state now; posts ok(result) or err(code, message), then the events op raised. */
    public static <T> void call(Op<T> op, Consumer<? super T> ok, BiConsumer<String, String> err) {
        T result = null;
        CloudError error = null;
        List<Runnable> raised;
        synchronized (LOCK) {
            try {
                result = op.run();
            } catch (CloudError e) {
                error = e;
            } finally {
                raised = new ArrayList<>(cloud.events);
                cloud.events.clear();
            }
        }
        final T r = result;
        final CloudError e = error;
        post(() -> {
            if (e == null) {
                if (ok != null) ok.accept(r);
            } else if (err != null) {
                err.accept(e.code, e.getMessage());
            }
        });
        for (Runnable event : raised) post(event);
    }

    public static void act(Act op, Runnable ok, BiConsumer<String, String> err) {
        call(() -> {
            op.run();
            return null;
        }, r -> {
            if (ok != null) ok.run();
        }, err);
    }

    public static void act(Act op, IResultCallback callback) {
        act(op, callback == null ? null : callback::onSuccess, callback == null ? null : callback::onError);
    }

    /** Reads the state from any thread (the SDK's caches read it so). */
    public static <T> T read(Op<T> op) {
        synchronized (LOCK) {
            return op.run();
        }
    }

    /** Mirrors into the state a change the cloud already made (the SDK's caches write it so). */
    public static void write(Act op) {
        synchronized (LOCK) {
            op.run();
        }
    }

    /** Raises an event of the running request: it reaches the main thread after the request's answer. */
    void event(Runnable event) {
        events.add(event);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void later(long millis, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    static <T> T need(T found, String code, String message) {
        if (found == null) throw new CloudError(code, message);
        return found;
    }

    static void check(boolean condition, String code, String message) {
        if (!condition) throw new CloudError(code, message);
    }

    /** Drops every listener the app registered (TuyaHomeSdk.onDestroy()). */
    public void dropListeners() {
        synchronized (LOCK) {
            lights.listeners.clear();
            homes.listeners.clear();
            mqtt.clear();
            bus.clear();
        }
    }

    // The SDK's data instance: the cached beans the logged-in account can see, or null.

    public DeviceBean getDeviceBean(String devId) {
        synchronized (LOCK) {
            return lights.bean(devId);
        }
    }

    public GroupBean getGroupBean(long groupId) {
        synchronized (LOCK) {
            return groups.bean(groupId);
        }
    }
}
