/*
 * Stand-in for the ad network's template ad (com.bytedance.sdk.openadsdk): render() makes a plain
 * view of the slot's size and calls back; a dislike choice goes to the callback set for it.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public final AdSlot slot;
    public final View view;
    public ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTAppDownloadListener downloadListener;
    public boolean destroyed;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = new View(context);
    }

    public View getExpressAdView() {
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /** Renders at the slot's width, half as high when the slot leaves the height open. */
    public void render() {
        float height = slot.expressViewHeight > 0 ? slot.expressViewHeight : slot.expressViewWidth / 2;
        interactionListener.onRenderSuccess(view, slot.expressViewWidth, height);
    }

    public void destroy() {
        destroyed = true;
    }
}
