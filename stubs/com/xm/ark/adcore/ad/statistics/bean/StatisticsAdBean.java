/*
 * Stand-in for the ad SDK's statistics bean (com.xm.ark): it keeps the values it is given.
 */
package com.xm.ark.adcore.ad.statistics.bean;

public class StatisticsAdBean {
    public double adPoolCachePlacementEcpm;
    public String cachePoolStrWhenAdShow;

    public void setAdPoolCachePlacementEcpm(double ecpm) {
        adPoolCachePlacementEcpm = ecpm;
    }

    public void setCachePoolStrWhenAdShow(String description) {
        cachePoolStrWhenAdShow = description;
    }
}
