// Stand-in for the cloud's lights and the SDK's device instances (TuyaHomeSdk.newDeviceInstance(devId)).
package com.tuya.smart.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Lights {
    private final Cloud cloud;
    private final Map<String, Light> lights = new LinkedHashMap<>();
    /** One listener per light, as registered through any device instance of it. */
    final Map<String, IDevListener> listeners = new ConcurrentHashMap<>();
    private long lastTime;

    Lights(Cloud cloud) {
        this.cloud = cloud;
    }

    Collection<Light> all() {
        return new ArrayList<>(lights.values());
    }

    Light find(String devId) {
        return devId == null ? null : lights.get(devId);
    }

    Light light(String devId) {
        return Cloud.need(find(devId), "DEVICE_NOT_EXIST", "The device does not exist");
    }

    private boolean owns(Light light) {
        return cloud.homes.mine(light.homeId);
    }

    /** A light of the logged-in account's homes (not one shared with it). */
    Light owned(String devId) {
        Light light = light(devId);
        Cloud.check(owns(light), "NO_PERMISSION", "You have no permission to do this");
        return light;
    }

    /** Whether the logged-in account sees the light: its own or one shared with it. */
    private boolean sees(Light light) {
        return owns(light) || cloud.shares.receives(light.bean.devId);
    }

    Light visible(String devId) {
        Light light = light(devId);
        Cloud.check(sees(light), "NO_PERMISSION", "You have no permission to do this");
        return light;
    }

    /** The light's live bean, marked shared or not for the logged-in account. */
    DeviceBean view(Light light) {
        light.bean.isShare = !owns(light);
        return light.bean;
    }

    DeviceBean bean(String devId) {
        Light light = find(devId);
        return light != null && sees(light) ? view(light) : null;
    }

    /** The light's live bean, or null. */
    public DeviceBean live(String devId) {
        Light light = find(devId);
        return light == null ? null : light.bean;
    }

    public List<DeviceBean> beans(Collection<String> devIds) {
        List<DeviceBean> beans = new ArrayList<>();
        synchronized (Cloud.LOCK) {
            for (String devId : devIds) {
                if (find(devId) != null) beans.add(live(devId));
            }
        }
        return beans;
    }

    /** A new light, just paired into a home; its type (dp "101") is the setting "standin.light.type". */
    Light add(long homeId) {
        lastTime = Math.max(System.currentTimeMillis() / 1000, lastTime + 1);
        Light light = new Light("stl" + cloud.nextId(), System.getProperty("standin.light.type", "1"), homeId, lastTime);
        lights.put(light.bean.devId, light);
        return light;
    }

    private void remove(Light light) {
        String devId = light.bean.devId;
        lights.remove(devId);
        cloud.groups.dropLight(devId);
        cloud.timers.drop(devId);
        cloud.shares.dropLight(devId);
        tell(devId, l -> l.onRemoved(devId));
    }

    void setOnline(String devId, boolean online) {
        Light light = light(devId);
        light.bean.cloudOnline = online;
        tell(devId, l -> l.onStatusChanged(devId, online));
    }

    /** Tells the light's listener, after the running request's answer. */
    private void tell(String devId, Consumer<IDevListener> event) {
        cloud.event(() -> {
            IDevListener listener = listeners.get(devId);
            if (listener != null) event.accept(listener);
        });
    }

    static Map<String, Object> parse(String dps) {
        try {
            JSONObject json = JSON.parseObject(dps);
            Cloud.check(json != null, "DPS_INVALID", "The dps are not a JSON object");
            Map<String, Object> map = new LinkedHashMap<>(json);
            Light.validate(map);
            return map;
        } catch (RuntimeException e) {
            if (e instanceof CloudError) throw e;
            throw new CloudError("DPS_INVALID", "The dps are not a JSON object");
        }
    }

    /** The light takes validated dps and reports back what changed; returns that report. */
    Map<String, Object> apply(Light light, Map<String, Object> dps) {
        Map<String, Object> report = light.apply(dps);
        if (!report.isEmpty()) {
            String json = JSON.toJSONString(report);
            tell(light.bean.devId, l -> l.onDpUpdate(light.bean.devId, json));
        }
        return report;
    }

    private void publish(String devId, String dps) {
        Light light = visible(devId);
        Map<String, Object> map = parse(dps);
        Cloud.check(light.bean.cloudOnline, "DEVICE_OFFLINE", "The device is offline");
        apply(light, map);
    }

    private static final Pattern VOICE = Pattern.compile("\\s*turn\\s+(on|off)\\s+(?:the\\s+)?(.+?)\\s*[.!]?\\s*", Pattern.CASE_INSENSITIVE);

    /** "Turn on|off [the] <name>": switches the logged-in account's lights of that name. */
    public String voice(String command) {
        Matcher m = VOICE.matcher(command == null ? "" : command);
        Cloud.check(m.matches(), "COMMAND_UNKNOWN", "Say \"turn on\" or \"turn off\" and the name of a light");
        boolean on = "on".equalsIgnoreCase(m.group(1));
        int switched = 0;
        for (Light light : all()) {
            if (light.bean.name.equalsIgnoreCase(m.group(2)) && sees(light)) {
                Cloud.check(light.bean.cloudOnline, "DEVICE_OFFLINE", "The device is offline");
                apply(light, Collections.<String, Object>singletonMap("1", on));
                switched++;
            }
        }
        Cloud.check(switched > 0, "DEVICE_NOT_FOUND", "No light is called " + m.group(2));
        return "Turned " + (on ? "on " : "off ") + m.group(2);
    }

    /** TuyaHomeSdk.newDeviceInstance(devId). */
    public ITuyaDevice device(String devId) {
        return new Device(devId);
    }

    private final class Device implements ITuyaDevice {
        private final String devId;

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            listeners.put(devId, listener);
        }

        @Override
        public void unRegisterDevListener() {
            listeners.remove(devId);
        }

        @Override
        public void publishDps(String dps, IResultCallback callback) {
            // Unlike the SDK, where success only means the command went out and the device's
            // report comes later, here the light takes the dps at once under the cloud lock. So
            // onSuccess is posted first and onDpUpdate follows right after it on the main thread.
            Cloud.act(() -> publish(devId, dps), callback);
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            Cloud.act(() -> {
                Light light = owned(devId);
                Cloud.check(name != null && !name.trim().isEmpty(), "NAME_EMPTY", "The name cannot be empty");
                light.bean.name = name;
                tell(devId, l -> l.onDevInfoUpdate(devId));
            }, callback);
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            Cloud.act(() -> remove(owned(devId)), callback);
        }
    }
}
