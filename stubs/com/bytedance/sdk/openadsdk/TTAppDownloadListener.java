/*
 * Stand-in for the ad network's app download listener (com.bytedance.sdk.openadsdk).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
