package com.galletia.wifidlights.util;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Screens of one flow (add device, register, forget password, sharing, ...) that are closed
 * together when the flow ends: each adds itself, and the last screen finishes them all and
 * clears the list.
 */
public class ActivityManager {
    /**
     * Copy-on-write, so a screen may remove itself while another loops over the list finishing
     * them, and callbacks on other threads may read it.
     */
    public static List<Activity> activities = new CopyOnWriteArrayList<>();
}
