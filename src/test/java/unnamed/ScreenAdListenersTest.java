/*
 * Robolectric tests that fire ad callbacks on several screens and check how each screen reacts.
 * The stub AdWorker reaches no ad network, so each test fires callbacks itself: load(), fail() and
 * close() call the listener the worker was built with. Static state in AdState and AdCountUtil is
 * set or read between those calls, so several assertions depend on the order of steps within a
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.module.web.CommonWebViewActivity;
import com.solar.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.adcore.core.AdWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdListenersTest {
    /**
     * Each onAdShowed reported to the recorder adds one entry. JUnit makes a new instance per test
     * method, so the list starts empty in every test.
     */
    final List<String> shows = new ArrayList<>();
    /**
     * Counts only onAdShowed, so show() on any worker built with it becomes an entry in shows;
     * this is how a fallback show is observed.
     */
    final AdListener recorder = new AdListener() {
        @Override public void onAdShowed() { shows.add("showed"); }
    };

    @Test
    public void resultPageAdShowsElseFallsBackOnce() {
        // setup() runs create, start and resume, so by the first checks the page is expected to
        // show its ad container and to have set AdState.adShown.
        NewResultPageActivity activity = Robolectric.buildActivity(NewResultPageActivity.class).setup().get();
        FrameLayout container = NewResultPageActivity.getAdContainer(activity);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(AdState.adShown);
        assertEquals(R.drawable.shape_home_flow_bg, shadowOf(container.getBackground()).getCreatedFromResId());

        // The recorder's worker goes into AdState, where a fallback show on it is counted.
        // activity.adWorker is a different, earlier worker whose fail() reaches the page's own
        // listener.
        AdState.adWorker = new AdWorker(activity, recorder);
        activity.adWorker.fail("no fill");
        assertEquals(0, shows.size());
        AdState.adShown = false;
        // The app is marked debuggable before the second failure, whose checks expect one fallback
        // show and a toast carrying the failure message.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        activity.adWorker.fail("no fill");
        assertEquals(1, shows.size());
        assertEquals("结果页广告加载失败，msg:no fill", ShadowToast.getTextOfLatestToast());
        // With adDismissed set, neither a show failure nor another load may add a show, so the
        // count stays at 1.
        AdState.adDismissed = true;
        new ResultPageAdListener(activity).onAdShowFailed();
        activity.adWorker.load();
        assertEquals(1, shows.size());
        // No assertion follows: with no worker in AdState and a null argument, the callback only
        // has to return without throwing.
        AdState.adWorker = null;
        AdState.adDismissed = false;
        new ResultPageAdListener(activity).onAdShowFailed(null);
    }

    @Test
    public void quickenAdCountsRecordsShowAndEndsOnClose() {
        // Read before setup, so the check is relative to loads counted earlier: setup must add
        // exactly one.
        int loads = AdCountUtil.getLoadCount();
        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).setup().get();
        assertEquals(loads + 1, AdCountUtil.getLoadCount());
        assertTrue(activity.adShowEnd);
        // getLong falls back to 0 for a missing key, so a positive value proves a show time was
        // written.
        assertTrue(activity.getSharedPreferences(SpUtil.NAME, Context.MODE_PRIVATE).getLong("LAST_SHOW_AD_1826_TIME", 0) > 0);
        assertFalse(activity.isFinishing());
        // close() reaches the screen's onAdClosed through the stub worker; the screen must finish
        // only then.
        activity.videoAdWorker.close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepCleanAdEmptiesAndRevealsItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeepCleanResultView view = new DeepCleanResultView(activity);
        // A child is added before attaching, so the empty layout below shows that attaching
        // cleared it.
        view.adLayout.addView(new View(activity));
        activity.setContentView(view);
        assertEquals(0, view.adLayout.getChildCount());
        assertEquals(View.VISIBLE, view.adLayout.getVisibility());
    }

    @Test
    public void lotteryAdWaitsWhileThePageShowsElseShows() {
        LotteryAdActivity activity = Robolectric.buildActivity(LotteryAdActivity.class).setup().get();
        // Set before load() so the test can see the source id copied into the stat tracker.
        activity.adWorker.adInfo.sourceId = "csj";
        activity.adWorker.load();
        // Runs tasks queued on the main looper, so work posted after the load is done before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.pendingFinish);
        // AdInfo.update() only increments a counter, so 2 means two updates on this one load.
        assertEquals(2, activity.adWorker.adInfo.updates);
        assertEquals("csj", activity.adStatTracker.sourceId);

        // With the page hidden and a recording worker in place, the task must show the ad once
        // instead of waiting.
        activity.isVisible = false;
        activity.adWorker = new AdWorker(activity, recorder);
        new LotteryWorkerTask(new LotteryHolder(activity)).run();
        assertEquals(1, shows.size());
    }

    /**
     * Builds the page with the two extras that pick its back behaviour: a JS back hook and an ad
     * on leaving.
     */
    CommonWebViewActivity web(boolean jsBack, boolean showAd) {
        Intent intent = new Intent().putExtra(CommonWebViewActivity.EXTRA_JS_BACK, jsBack)
                .putExtra(CommonWebViewActivity.EXTRA_SHOW_AD, showAd);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webBackGoesToThePageHistoryAdOrFinish() {
        CommonWebViewActivity page = web(true, false);
        page.registerBack();
        page.findViewById(R.id.web_back).performClick();
        assertEquals("javascript:onBackPressed()", shadowOf(page.webView).getLastEvaluatedJavascript());
        assertFalse(page.isFinishing());

        // With no JS hook and one history entry, back must go back exactly once.
        CommonWebViewActivity history = web(false, false);
        shadowOf(history.webView).setCanGoBack(true);
        history.findViewById(R.id.web_back).performClick();
        assertEquals(1, shadowOf(history.webView).getGoBackInvocations());

        // With an ad, back keeps the page open until the stub worker's close() reports the ad
        // closed.
        CommonWebViewActivity withAd = web(false, true);
        withAd.findViewById(R.id.web_back).performClick();
        assertFalse(withAd.isFinishing());
        withAd.adWorker.close();
        assertTrue(withAd.isFinishing());

        CommonWebViewActivity plain = web(false, false);
        plain.findViewById(R.id.web_back).performClick();
        assertTrue(plain.isFinishing());
    }
}
