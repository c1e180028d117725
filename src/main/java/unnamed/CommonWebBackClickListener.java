/*
 * Handles the back button of the web view activity in one of four ways. It hands back handling to
 * the page's script, steps back in web history, shows an ad, or finishes the activity. Every path
 * reports the click to the analytics helper before returning.
 */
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
        // Script-side back handling is used only when it is enabled, the web view exists, the page
        // registered for it, and no navigation is in progress. Otherwise control falls through to
        // the native paths below.
        if (activity.jsBackEnabled) {
            final BaseWebView webView = activity.webView;
            if (webView != null) {
                if (activity.jsBackRegistered) {
                    if (!activity.isNavigating) {
                        WebViewHelper.executeScript(webView, "javascript:onBackPressed()");
                        SensorsDataAutoTrackHelper.trackViewOnClick(it);
                        return;
                    }
                }
            }
        }
        // Web history takes priority over the ad, so an ad is considered only once the web view
        // cannot go back.
        if (activity.webHistoryEnabled && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else if (!activity.isAdSuppressed && activity.shouldShowAd) {
            final AdWorker worker = activity.adWorker;
            // A missing ad worker means nothing can be shown, so the activity closes instead and
            // tracking runs here because of the early return.
            if (worker == null) {
                activity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return;
            }
            worker.show(activity);
        } else {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    public CommonWebBackClickListener(CommonWebViewActivity activity) { super(); this.activity = activity; }
}
