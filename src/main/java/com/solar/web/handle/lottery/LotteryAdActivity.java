package com.solar.web.handle.lottery;

import android.app.Activity;
import android.os.Bundle;

import com.xm.ark.adcore.core.AdWorker;

import unnamed.LotteryHolder;

/**
 * The lottery page's ad.
 */
public class LotteryAdActivity extends Activity {
    /** Counts the ad's source for the lottery's statistics. */
    public static class AdStatTracker {
        public String sourceId;

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }
    }

    public AdWorker adWorker;
    public boolean isVisible;
    /** The page is to finish once the ad is done with. */
    public boolean pendingFinish;
    public final AdStatTracker adStatTracker = new AdStatTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adWorker = new AdWorker(this, new LotteryHolder(this));
        adWorker.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    protected void onPause() {
        isVisible = false;
        super.onPause();
    }
}
