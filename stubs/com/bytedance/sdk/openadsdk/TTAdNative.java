/*
 * Stand-in for the ad network's ad loader (com.bytedance.sdk.openadsdk): a slot with a code id is
 * answered with one template ad, one without with an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(40006, "no code id");
        } else {
            listener.onNativeExpressAdLoad(Collections.nCopies(Math.min(slot.adCount, 1), new TTNativeExpressAd(context, slot)));
        }
    }
}
