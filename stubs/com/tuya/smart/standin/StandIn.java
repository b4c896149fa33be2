// Stand-in for the SDK, its cloud and the lights: the facade the launcher and tests use to drive the stand-in.
package com.tuya.smart.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings, read as Java system properties when used: "standin.light.type" (dp "101" of a light when it
 * is paired, default "1"), "standin.firmware.latest" (the catalogue's latest firmware, default the
 * version new lights carry, 1.0.0) and "standin.account.upgrade" (true: accounts registered then wait
 * for upgradeVersion, default false). Answers and events reach the main thread: idle its looper.
 */
public final class StandIn {
    /** A fresh, empty cloud (accounts, homes, lights, ...) and no app listeners. */
    public static void reset() {
        Cloud.reset();
    }

    /** A light powered on and waiting to be paired: the next activator running pairs it. */
    public static void plugInLight() {
        Cloud.write(() -> Cloud.get().pairing.waiting++);
    }

    /** Connects a light to the cloud or cuts it off; its listener hears onStatusChanged. */
    public static void setLightOnline(String devId, boolean online) {
        if (!lights().containsKey(devId)) throw new IllegalArgumentException("No light " + devId);
        Cloud.act(() -> Cloud.get().lights.setOnline(devId, online), null, null);
    }

    /** Every light by devId, with a copy of its dps. */
    public static Map<String, Map<String, Object>> lights() {
        return Cloud.read(() -> {
            Map<String, Map<String, Object>> lights = new LinkedHashMap<>();
            for (Light light : Cloud.get().lights.all()) lights.put(light.bean.devId, new HashMap<>(light.bean.getDps()));
            return lights;
        });
    }

    /** The validation codes sent, oldest first: "account code" (they are also logged under tag "StandInCloud"). */
    public static List<String> codes() {
        return Cloud.read(() -> new ArrayList<>(Cloud.get().accounts.codeLog));
    }

    /** The files PUT to the cloud's storage, by path. */
    public static Map<String, byte[]> storedFiles() {
        return Cloud.read(() -> new LinkedHashMap<>(Cloud.get().members.files));
    }
}
