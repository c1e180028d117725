/*
 * Stand-in for the ad SDK's position config (com.xm.ark): one ad source of a position.
 */
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {
    public static class PositionConfigItem {
    }
}
