/*
 * Stand-in for the ad network's dislike dialog (com.bytedance.sdk.openadsdk): its callback.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
