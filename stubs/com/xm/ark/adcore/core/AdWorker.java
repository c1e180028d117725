/*
 * Stand-in for the ad SDK's AdWorker (com.xm.ark): no ad network is reached.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;

public class AdWorker {
    public void show(Activity activity) {
    }
}
