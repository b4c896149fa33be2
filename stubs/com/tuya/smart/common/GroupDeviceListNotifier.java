// Stand-in for the SDK's notifier of group light lists: the stand-in cloud tells a group's listeners itself (GroupChangeEvent), so nothing is left to do here.
package com.tuya.smart.common;

public class GroupDeviceListNotifier {
    public static void notifyChanged() {
    }
}
