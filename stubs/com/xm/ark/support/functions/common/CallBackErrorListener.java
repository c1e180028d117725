/*
 * Stand-in for the ad SDK's error callback (com.xm.ark).
 */
package com.xm.ark.support.functions.common;

public interface CallBackErrorListener {
    void onFail(String message);
}
