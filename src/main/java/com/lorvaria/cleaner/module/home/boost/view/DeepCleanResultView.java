package com.lorvaria.cleaner.module.home.boost.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.xm.ark.adcore.core.AdWorker;

import unnamed.DeepCleanAdListener;

/**
 * The deep clean result, with the ad shown under it once the result is on screen.
 */
public class DeepCleanResultView extends FrameLayout {
    public final FrameLayout adLayout;
    public AdWorker adWorker;

    public DeepCleanResultView(Context context) {
        super(context);
        adLayout = new FrameLayout(context);
        adLayout.setVisibility(GONE);
        addView(adLayout);
        adWorker = new AdWorker(context, new DeepCleanAdListener(adLayout, this, (Activity) context));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adWorker.load();
    }
}
