package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.app.Activity;
import android.os.Bundle;

import com.xm.ark.adcore.core.AdWorker;

import unnamed.NewQuickenAdListener;

/**
 * The phone speed-up screen, which shows a video ad when the speed-up is done.
 */
public class NewQuickenActivity extends Activity {
    public AdWorker videoAdWorker;
    public boolean adShowEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoAdWorker = new AdWorker(this, new NewQuickenAdListener(this));
        videoAdWorker.load();
    }

    /**
     * Ends the page's ad flow: the page closes.
     */
    public static void handleAdEnd(NewQuickenActivity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void onAdShowEnd() {
        adShowEnd = true;
    }
}
