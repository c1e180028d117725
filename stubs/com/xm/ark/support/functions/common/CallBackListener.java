/*
 * Stand-in for the ad SDK's success callback (com.xm.ark).
 */
package com.xm.ark.support.functions.common;

public interface CallBackListener {
    void onSuccess(Object result);
}
