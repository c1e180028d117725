/*
 * Robolectric tests for a native express ad worker, recording each AdListener callback in calls in
 * order. The first test follows one worker through loading, sizing from the banner container,
 * showing, a dislike that closes it, and destroy. The second shows an empty position id failing
 * with a coded message, a failing worker handing the load on to nextWorker, and a worker with no
 * container showing nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdWorkerTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> calls = new ArrayList<>();
    final AdListener listener = new AdListener() {
        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(String msg) { calls.add("failed " + msg); }
        @Override public void onAdClosed() { calls.add("closed"); }
    };

    /**
     * Builds a worker for the given position id with the given banner container, which may be
     * null.
     */
    NativeExpressAdWorker worker(String positionId, FrameLayout container) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new NativeExpressAdWorker(activity, new AdSource("csj"), new PositionConfigBean.PositionConfigItem(),
                listener, params, positionId);
    }

    @Test
    public void loadsRendersShowsAndClosesOnDislike() {
        FrameLayout container = new FrameLayout(activity);
        container.setPadding(10, 0, 10, 0);
        // 700 px wide with 10 px padding on each side leaves 680 px for the ad; the height comes
        // out as half of that, 340.
        container.layout(0, 0, 700, 100);
        NativeExpressAdWorker worker = worker("pos1", container);
        worker.loadAd();
        assertEquals("[loaded]", calls.toString());
        assertEquals(680, worker.adWidth);
        assertEquals(340, worker.adHeight);

        worker.doShow(activity);
        FrameLayout holder = (FrameLayout) container.getChildAt(0);
        assertSame(worker.adView, holder.getChildAt(0));
        assertEquals(680, worker.adView.getLayoutParams().width);
        assertEquals(340, worker.adView.getLayoutParams().height);
        // The bidding token joins the position id with two numbers, giving pos1:1:5 here.
        assertEquals("pos1:1:5", worker.fetchBiddingToken());

        // Picking a dislike option removes the ad view from its parent and reports closed.
        worker.expressAd.dislikeCallback.onSelected(0, "", false);
        assertNull(worker.adView.getParent());
        assertEquals("[loaded, closed]", calls.toString());

        TTNativeExpressAd ad = worker.expressAd;
        // destroy destroys the held ad and clears expressAd.
        worker.destroy();
        assertTrue(ad.destroyed);
        assertNull(worker.expressAd);
    }

    @Test
    public void errorLoadsTheNextAndWithoutContainerNothingShows() {
        // An empty position id fails with the code 40006 joined directly to the message "no code
        // id".
        NativeExpressAdWorker failing = worker("", null);
        failing.loadAd();
        assertEquals("[failed 40006no code id]", calls.toString());

        NativeExpressAdWorker next = worker("pos2", null);
        // With nextWorker set, the failing worker passes the load on, and the next worker's
        // success reaches the same listener as loaded.
        failing.nextWorker = next;
        failing.loadAd();
        assertEquals("[failed 40006no code id, loaded]", calls.toString());
        // With no container to measure, the width falls back to 320.
        assertEquals(320, next.adWidth);
        next.doShow(activity);
        // Without a container, showing leaves the ad view with no parent.
        assertNull(next.adView.getParent());
    }
}
