package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Collects what a web page tells of itself through its TEAWebviewInfo() script.
 */
public class WebViewInfoHolder {
    public static final int MSG_WEBVIEW_INFO = 1;

    public volatile String webViewInfo;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == MSG_WEBVIEW_INFO) {
            webViewInfo = (String) msg.obj;
        }
        return true;
    });

    public void collect(WebView webView) {
        webView.post(new WebViewInfoRunnable(this, webView));
    }
}
