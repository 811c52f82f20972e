// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it):
// the dp conversion of its Utils.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class Utils {
    private static DisplayMetrics metrics;

    /** The charts call this when they are created. */
    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** Before init there is no display to convert for, and the value is returned as it is. */
    public static float convertDpToPixel(float dp) {
        return metrics == null ? dp : dp * metrics.density;
    }
}
