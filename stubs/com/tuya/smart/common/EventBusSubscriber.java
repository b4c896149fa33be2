// Stand-in for the SDK's event bus subscriber: it receives group dp reports on the main thread.
package com.tuya.smart.common;

public interface EventBusSubscriber {
    void onEventMainThread(GroupDpEvent event);
}
