/*
 * Stand-in for the ad SDK's coin provider (com.xm.ark): results and errors go to the callbacks.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

public class CoinProvider {
    public void handleOperateCoinResult(OperateCoinInfo info, CallBackListener callback) {
        if (callback != null) {
            callback.onSuccess(info);
        }
    }

    public void handleRequestError(VolleyError error, CallBackErrorListener callback) {
        if (callback != null) {
            callback.onFail(error.getMessage());
        }
    }
}
