/*
 * Forwards removal, info-update and dp-update events for a single group to an IGroupListener,
 * dropping events whose group id differs. The constructor registers for GroupChangeEvent and
 * DpUpdateEvent on DeviceMqttManager and also registers on the SDK event bus. unregister must be
 * called to remove all three registrations.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IGroupListener;

public class GroupMonitor implements ResultListener, EventBusSubscriber {
    private static final String TAG = "TuyaGroupMonitorManager";
    private final IGroupListener listener;
    private final long groupId;

    GroupMonitor(long groupId, IGroupListener listener) {
        // The null check runs before any registration, so a rejected listener leaves nothing
        // registered.
        if (listener == null) {
            throw new IllegalArgumentException();
        }
        this.groupId = groupId;
        DeviceMqttManager.getInstance().registerDeviceMqttListener(GroupChangeEvent.class, this);
        DeviceMqttManager.getInstance().registerDeviceMqttListener(DpUpdateEvent.class, this);
        this.listener = listener;
        TuyaSdk.getEventBus().register(this);

    }


    public void unregister() {
        TuyaSdk.getEventBus().unregister(this);
        DeviceMqttManager.getInstance().unRegisterDeviceMqttListener(GroupChangeEvent.class, this);
        DeviceMqttManager.getInstance().unRegisterDeviceMqttListener(DpUpdateEvent.class, this);
    }

    private void handleGroupEvent(GroupChangeEvent value) {
        // Type 0 reports removal and type 2 an info update; any other type is ignored.
        if (value.getType() == 0) {
            if (this.listener != null && value.getGroupId() == this.groupId) {
                this.listener.onGroupRemoved(value.getGroupId());
            }
        } else if (value.getType() == 2) {
            if (this.listener != null && value.getGroupId() == this.groupId) {
                this.listener.onGroupInfoUpdate(this.groupId);
            }
        }
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof GroupChangeEvent) {
            handleGroupEvent((GroupChangeEvent) result);
        } else if (result instanceof DpUpdateEvent) {
            handleDpEvent((DpUpdateEvent) result);
        }
    }

    private void handleDpEvent(DpUpdateEvent result) {
        if (this.listener != null && result.getGroupId() == this.groupId) {
            this.listener.onDpUpdate(result.getGroupId(), result.getDps());
        }
    }

    /**
     * Dp events from the event bus reach the same onDpUpdate callback as DpUpdateEvent from MQTT,
     * and a null event is ignored.
     */
    @Override
    public void onEventMainThread(GroupDpEvent event) {
        if (event == null) {

            return;
        }
        long groupId = event.getGroupId();
        if (this.listener != null && groupId == this.groupId) {
            this.listener.onDpUpdate(groupId, event.getDps());
        }
    }
}
