package unnamed;

import com.solar.web.handle.lottery.LotteryAdActivity;

/**
 * The lottery page's ad listener: a loaded ad is handled by a LotteryWorkerTask on the main thread.
 */
public class LotteryHolder extends AdListener {
    public final LotteryAdActivity activity;

    public LotteryHolder(LotteryAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        UiHandler.postDelayed(new LotteryWorkerTask(this), 0L);
    }
}
