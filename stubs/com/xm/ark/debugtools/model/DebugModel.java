/*
 * Stand-in for the ad SDK's debug tool item (com.xm.ark): its title and its own action, if any.
 */
package com.xm.ark.debugtools.model;

import java.io.Serializable;

public class DebugModel implements Serializable {
    public final String title;
    public final transient Runnable runnable;

    public DebugModel(String title, Runnable runnable) {
        this.title = title;
        this.runnable = runnable;
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
