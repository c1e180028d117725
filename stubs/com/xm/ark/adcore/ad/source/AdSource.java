/*
 * Stand-in for the ad SDK's ad source (com.xm.ark): the ad network an ad comes from.
 */
package com.xm.ark.adcore.ad.source;

public class AdSource {
    public final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
