package unnamed;

import android.webkit.WebView;

/**
 * Runs script in a web page.
 */
public final class WebViewHelper {
    public static void executeScript(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }
}
