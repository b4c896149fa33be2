// Stand-in for the SDK's event bus event of a group's dp report (what the group's lights answered).
package com.tuya.smart.common;

public class GroupDpEvent {
    private final long groupId;
    private final String dps;

    public GroupDpEvent(long groupId, String dps) {
        this.groupId = groupId;
        this.dps = dps;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getDps() {
        return dps;
    }
}
