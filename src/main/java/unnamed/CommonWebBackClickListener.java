package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.web.BaseWebView;
import com.lorvaria.cleaner.module.web.CommonWebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.AdWorker;

public final class CommonWebBackClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;

    @Override
    public final void onClick(View it) {
        final CommonWebViewActivity activity0 = activity;
        final CommonWebViewActivity this0 = activity0;
        if (activity0.jsBackEnabled) {
            final BaseWebView webView = this0.webView;
            if (webView != null) {
                if (this0.jsBackRegistered) {
                    if (!this0.isNavigating) {
                        WebViewHelper.executeScript(webView, "javascript:onBackPressed()");
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        return;
                    }
                }
            }
        }
        if (this0.webHistoryEnabled && this0.webView.canGoBack()) {
            final BaseWebView backWebView = this0.webView;
            backWebView.goBack();
        } else if (!this0.isAdSuppressed && this0.shouldShowAd) {
            final AdWorker worker = this0.adWorker;
            if (worker == null) {
                this0.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            }
            worker.show(this0);
        } else {
            this0.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public CommonWebBackClickListener(CommonWebViewActivity activity) { super(); this.activity = activity; }
}
