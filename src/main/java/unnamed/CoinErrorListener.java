/*
 * Volley error listener that hands every request failure, together with the caller's error
 * callback captured at construction, to CoinProvider.handleRequestError, which decides how the
 * error is reported.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CallBackErrorListener;

public final class CoinErrorListener implements Response.ErrorListener {
    public final CoinProvider coinProvider;
    public final CallBackErrorListener errorCallback;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        coinProvider.handleRequestError(volleyError, errorCallback);
    }

    public CoinErrorListener(CoinProvider coinProvider, CallBackErrorListener errorCallback) {
        this.coinProvider = coinProvider;
        this.errorCallback = errorCallback;
    }
}
