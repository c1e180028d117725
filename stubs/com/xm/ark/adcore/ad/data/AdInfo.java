/*
 * Stand-in for the ad SDK's info of a loaded ad (com.xm.ark): its source id, and how often it
 * was updated.
 */
package com.xm.ark.adcore.ad.data;

public class AdInfo {
    public String sourceId = "";
    public int updates;

    public void update() {
        updates++;
    }

    public String getSourceId() {
        return sourceId;
    }
}
