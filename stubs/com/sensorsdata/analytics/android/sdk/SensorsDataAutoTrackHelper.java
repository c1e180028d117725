/*
 * Stand-in for the analytics SDK's click hook (com.sensorsdata): it records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
