package com.lorvaria.cleaner.module.home.boost.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.xm.ark.adcore.core.AdWorker;

/**
 * The deep clean result, with the ad shown under it.
 */
public class DeepCleanResultView extends FrameLayout {
    public AdWorker adWorker;

    public DeepCleanResultView(Context context) {
        super(context);
    }
}
