/*
 * Listens to the result page's ad and falls back to a shared standby ad when the main ad cannot be
 * loaded or shown. Failing to load and both show-failure callbacks use the same rule. The standby
 * worker in the shared ad state is shown only if no ad has yet been shown or dismissed; otherwise
 * a warning is reported. A successful show sets the shown flag, which blocks later fallbacks, and
 * restyles the ad container. Once loaded, the ad is shown into a cleared, visible container unless
 * an ad was already dismissed. The other lifecycle callbacks only delegate to the base class.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import kotlin.jvm.internal.Intrinsics;

public class ResultPageAdListener extends AdListener {
    public final NewResultPageActivity activity;

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdShowFailed() {
        Intrinsics.checkNotNull(activity, "activity");
        // The shown and dismissed flags are shared state, so any earlier show or dismissal stops a
        // second ad from appearing on this page.
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        super.onStimulateSuccess();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowFailed(final ErrorInfo it) {
        Intrinsics.checkNotNull(activity, "activity");
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
    }

    public ResultPageAdListener(final NewResultPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRewardFinish() {
        super.onRewardFinish();
    }

    @Override
    public void onAdFailed(final String it) {
        // The failure message is shown as a toast only in debug builds; the fallback below runs in
        // every build.
        if (AppConfig.isDebug()) {
            Toast.makeText(NewResultPageActivity.getActivityContext(activity), "结果页广告加载失败，msg:" + it, Toast.LENGTH_SHORT).show();
        }
        Intrinsics.checkNotNull(activity, "activity");
        if (AdState.adShown || AdState.adDismissed) {
            ArgChecks.reportWarning("原广告已展示不再展示默认", "34013");
        } else {
            final AdWorker worker = AdState.adWorker;
            if (worker != null) {
                worker.show(activity);
            }
        }
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();

        // Set before restyling so any later failure callback sees an ad as already shown and skips
        // the fallback.
        AdState.adShown = true;
        UiHandler.setBackgroundResource(NewResultPageActivity.getAdContainer(this.activity), R.drawable.shape_home_flow_bg);
    }

    @Override
    public void onSkippedVideo() {
        super.onSkippedVideo();
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
    }

    @Override
    public void onAdLoaded() {
        // Clears old content so the freshly loaded ad is the only child in the container.
        if (NewResultPageActivity.getAdContainer(this.activity) != null) {
            NewResultPageActivity.getAdContainer(this.activity).removeAllViews();
        }
        NewResultPageActivity.getAdContainer(this.activity).setVisibility(View.VISIBLE);
        final AdWorker worker = activity.adWorker;
        Intrinsics.checkNotNull(activity, "activity");
        // A dismissed ad suppresses showing, and a missing worker skips it.
        if (!AdState.adDismissed && worker != null) {
            worker.show(activity);
        }
    }
}
