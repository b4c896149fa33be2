// Stand-in for the SDK's MQTT manager: the stand-in cloud's messages, delivered to the listeners of their type.
package com.tuya.smart.common;

import com.tuya.smart.standin.Cloud;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceMqttManager {
    private final Map<Class<?>, List<ResultListener>> listeners = new ConcurrentHashMap<>();

    public static DeviceMqttManager getInstance() {
        return Cloud.get().mqtt;
    }

    public void registerDeviceMqttListener(Class<?> type, ResultListener listener) {
        listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unRegisterDeviceMqttListener(Class<?> type, ResultListener listener) {
        List<ResultListener> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    /** Delivers a message of the cloud (the caller is on the main thread). */
    public void publish(Object message) {
        List<ResultListener> list = listeners.get(message.getClass());
        if (list != null) {
            for (ResultListener listener : list) listener.onResult(message);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
