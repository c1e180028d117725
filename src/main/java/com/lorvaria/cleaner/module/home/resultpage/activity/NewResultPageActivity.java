/*
 * Sets up the result layout, resets the shared AdState flags, and makes two ad workers that each
 * take a ResultPageAdListener: one is stored in AdState, the other is kept on the page and loaded
 * at once. The static getters let other code reach the ad container and the context, and onDestroy
 * marks the ad as dismissed in AdState.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.core.AdWorker;

import unnamed.AdState;
import unnamed.ResultPageAdListener;

/**
 * The result page after a clean, with its ad under the result; the default ad stands in when the
 * page's own ad fails.
 */
public class NewResultPageActivity extends Activity {
    public FrameLayout adContainer;
    public AdWorker adWorker;

    public static FrameLayout getAdContainer(NewResultPageActivity activity) {
        return activity.adContainer;
    }

    public static Context getActivityContext(NewResultPageActivity activity) {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_result_page);
        adContainer = findViewById(R.id.result_ad_container);
        // The static flags are reset before any worker exists, so values left by an earlier page
        // do not carry into this one.
        AdState.adShown = false;
        AdState.adDismissed = false;
        AdState.adWorker = new AdWorker(this, new ResultPageAdListener(this));
        adWorker = new AdWorker(this, new ResultPageAdListener(this));
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        AdState.adDismissed = true;
        super.onDestroy();
    }
}
