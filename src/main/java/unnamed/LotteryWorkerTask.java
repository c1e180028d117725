/*
 * Runs once the lottery ad is ready and acts only when the activity holds an ad worker. While the
 * activity is visible it sets a pending-finish flag instead of showing the ad; otherwise it shows
 * the ad. Either way it refreshes the ad info and passes its source id to the stat tracker.
 */
package unnamed;

import com.solar.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.adcore.core.AdWorker;

public final class LotteryWorkerTask implements Runnable {
    public final LotteryHolder holder;

    @Override
    public final void run() {
        if (holder.activity.adWorker != null) {
            if (holder.activity.isVisible) {
                holder.activity.pendingFinish = true;
            } else {
                final LotteryAdActivity activity = holder.activity;
                final AdWorker adWorker = activity.adWorker;
                adWorker.show(activity);
            }
            // Runs in both branches above, so the source id is recorded whether or not the ad was
            // shown now.
            if (holder.activity.adWorker.getAdInfo() != null) {
                holder.activity.adWorker.getAdInfo().update();
                final LotteryAdActivity activity = holder.activity;
                activity.adStatTracker.setSourceId(activity.adWorker.getAdInfo().getSourceId());
            }
        }
    }

    public LotteryWorkerTask(LotteryHolder holder) { super(); this.holder = holder; }
}
