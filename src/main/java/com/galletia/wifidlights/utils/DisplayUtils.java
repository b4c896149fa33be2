package com.galletia.wifidlights.utils;

import android.content.Context;

public class DisplayUtils {
    /**
     * dp to pixels for the screen's density, rounded.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
