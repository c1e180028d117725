/*
 * When run, calls the page's TEAWebviewInfo JavaScript function in the given WebView and passes
 * the result to a WebViewInfoCallback built from the owner's handler and that same view.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewInfoRunnable implements Runnable {
    public final WebView webView;
    public final WebViewInfoHolder owner;

    public WebViewInfoRunnable(WebViewInfoHolder webViewInfoHolder, WebView webView2) {
        owner = webViewInfoHolder;
        webView = webView2;
    }

    @Override
    public void run() {
        WebView webView2 = webView;
        webView2.evaluateJavascript("javascript:TEAWebviewInfo();", new WebViewInfoCallback(owner.handler, webView2));
    }
}
