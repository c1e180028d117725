/*
 * Stand-in for the ad network's entry (com.bytedance.sdk.openadsdk).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }

        /** A bidding token naming the slot's code id, ad count and the token version asked. */
        public String getBiddingToken(AdSlot slot, boolean serverBidding, int version) {
            return slot.codeId + ":" + slot.adCount + ":" + version;
        }
    }
}
