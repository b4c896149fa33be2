// Stand-in for the event bus behind TuyaSdk.getEventBus(): group dp reports for its subscribers.
package com.tuya.smart.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Delivers the event (the caller is on the main thread). */
    public void post(GroupDpEvent event) {
        for (Object subscriber : subscribers) {
            if (subscriber instanceof EventBusSubscriber) ((EventBusSubscriber) subscriber).onEventMainThread(event);
        }
    }

    public void clear() {
        subscribers.clear();
    }
}
