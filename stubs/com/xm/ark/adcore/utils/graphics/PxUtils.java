/*
 * Stand-in for the ad SDK's unit helper (com.xm.ark): dp and px at the screen's density.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

public class PxUtils {
    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(float dp) {
        return Math.round(dp * density());
    }

    public static int px2dip(float px) {
        return Math.round(px / density());
    }
}
