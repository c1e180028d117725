/*
 * Stand-in for the ad SDK's view helper (com.xm.ark).
 */
package com.xm.ark.adcore.utils.common;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void removeParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
