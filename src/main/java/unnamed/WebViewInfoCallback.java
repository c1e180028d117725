/*
 * Receives the string that a WebView script evaluation returns. It sends that string to the given
 * handler as the object of a MSG_WEBVIEW_INFO message, so the value is handled on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Hands a page's info script result to the holder's handler.
 */
public class WebViewInfoCallback implements ValueCallback<String> {
    public final Handler handler;
    public final WebView webView;

    public WebViewInfoCallback(Handler handler, WebView webView) {
        this.handler = handler;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        handler.obtainMessage(WebViewInfoHolder.MSG_WEBVIEW_INFO, value).sendToTarget();
    }
}
