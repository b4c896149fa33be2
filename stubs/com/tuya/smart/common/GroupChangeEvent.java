// Stand-in for the SDK's MQTT message of a group change: type 0 removed, 2 info changed.
package com.tuya.smart.common;

public class GroupChangeEvent {
    private final long groupId;
    private final int type;

    public GroupChangeEvent(long groupId, int type) {
        this.groupId = groupId;
        this.type = type;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getType() {
        return type;
    }
}
