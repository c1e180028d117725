package unnamed;

import com.solar.web.handle.lottery.LotteryAdActivity;
import com.xm.ark.adcore.core.AdWorker;

public final class LotteryWorkerTask implements Runnable {
    public final LotteryHolder holder;

    @Override
    public final void run() {
        final LotteryHolder this0 = holder;
        if (this0.activity.adWorker != null) {
            if (this0.activity.isVisible) {
                this0.activity.pendingFinish = true;
            } else {
                final LotteryAdActivity activity = this0.activity;
                final AdWorker adWorker = activity.adWorker;
                adWorker.show(activity);
            }
            if (this0.activity.adWorker.getAdInfo() != null) {
                this0.activity.adWorker.getAdInfo().update();
                final LotteryAdActivity activity2 = this0.activity;
                activity2.adStatTracker.setSourceId(activity2.adWorker.getAdInfo().getSourceId());
            }
        }
    }

    public LotteryWorkerTask(LotteryHolder holder) { super(); this.holder = holder; }
}
