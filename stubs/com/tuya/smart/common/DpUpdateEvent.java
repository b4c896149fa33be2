// Stand-in for the SDK's MQTT message of a group dp update; the stand-in cloud reports group dps as GroupDpEvent instead, so none is sent.
package com.tuya.smart.common;

public class DpUpdateEvent extends GroupDpEvent {
    public DpUpdateEvent(long groupId, String dps) {
        super(groupId, dps);
    }
}
