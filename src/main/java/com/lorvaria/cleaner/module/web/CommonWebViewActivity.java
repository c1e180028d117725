package com.lorvaria.cleaner.module.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.core.AdWorker;

import unnamed.AdListener;
import unnamed.CommonWebBackClickListener;

/**
 * A web page of the app. Its back button hands back to the page's own back when the page has
 * registered one, else goes back in the page's history, or shows the exit ad, or finishes.
 */
public class CommonWebViewActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_JS_BACK = "js_back";
    public static final String EXTRA_WEB_HISTORY = "web_history";
    public static final String EXTRA_SHOW_AD = "show_ad";
    public static final String EXTRA_SUPPRESS_AD = "suppress_ad";

    public BaseWebView webView;
    public AdWorker adWorker;
    public boolean jsBackEnabled;
    public boolean jsBackRegistered;
    public boolean isNavigating;
    public boolean webHistoryEnabled;
    public boolean isAdSuppressed;
    public boolean shouldShowAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        jsBackEnabled = getIntent().getBooleanExtra(EXTRA_JS_BACK, false);
        webHistoryEnabled = getIntent().getBooleanExtra(EXTRA_WEB_HISTORY, true);
        shouldShowAd = getIntent().getBooleanExtra(EXTRA_SHOW_AD, false);
        isAdSuppressed = getIntent().getBooleanExtra(EXTRA_SUPPRESS_AD, false);
        webView = findViewById(R.id.web_view);
        webView.addJavascriptInterface(this, "cleaner");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isNavigating = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                isNavigating = false;
            }
        });
        findViewById(R.id.web_back).setOnClickListener(new CommonWebBackClickListener(this));
        if (shouldShowAd && !isAdSuppressed) {
            // the exit ad: the page finishes when it is closed
            adWorker = new AdWorker(this, new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            adWorker.load();
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Called by the page when it handles the back button itself.
     */
    @JavascriptInterface
    public void registerBack() {
        jsBackRegistered = true;
    }
}
