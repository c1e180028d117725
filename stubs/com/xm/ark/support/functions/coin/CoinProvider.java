/*
 * Stand-in for the ad SDK's coin provider (com.xm.ark): it sends an operate-coin request to the
 * coin server the caller names, through Volley; results and errors go to the callbacks.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONObject;

import unnamed.CoinErrorListener;
import unnamed.OperateCoinResponseListener;

public class CoinProvider {
    private RequestQueue queue;

    @SuppressWarnings("unchecked")
    public void operateCoin(Context context, String url, JSONObject body, CallBackListener callback, CallBackErrorListener errorCallback) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        queue.add(new JsonObjectRequest(Request.Method.POST, url, body,
                new OperateCoinResponseListener(this, errorCallback, callback), new CoinErrorListener(this, errorCallback)));
    }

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
