/*
 * Volley success listener for a coin operation. It reads the response JSONObject, parses one
 * string field into OperateCoinInfo with fastjson and overrides actualCoin from an optional nested
 * object. It then passes the result and the success callback to
 * CoinProvider.handleOperateCoinResult.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import org.json.JSONObject;

public final class OperateCoinResponseListener implements Response.Listener {
    public final CoinProvider coinProvider;
    public final CallBackErrorListener errorCallback;
    public final CallBackListener successCallback;

    @Override
    public final void onResponse(Object obj) {
        CoinProvider coinProvider = this.coinProvider;
        CallBackListener callBackListener = this.successCallback;
        // The response must be a JSONObject; any other type makes this cast throw.
        JSONObject jSONObject = (JSONObject) obj;
        // optString yields an empty string when the field is missing, and that text is what
        // fastjson parses.
        OperateCoinInfo operateCoinInfo = JSON.parseObject(
                jSONObject.optString(StringDecoder.decode("")),
                OperateCoinInfo.class);
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
        // The actual coin is set only when the nested object is present; inside it, a missing or
        // non-numeric value becomes -1.0.
        if (optJSONObject != null) {
            operateCoinInfo.setActualCoin(optJSONObject.optDouble(StringDecoder.decode(""), -1.0d));
        }
        coinProvider.handleOperateCoinResult(operateCoinInfo, callBackListener);
    }

    public OperateCoinResponseListener(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        this.coinProvider = coinProvider;
        this.errorCallback = callBackErrorListener;
        this.successCallback = callBackListener;
    }
}
