package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ResultViewEnterTask;

/**
 * The animation shown while the junk scan runs; when its run ends, the screen enters the result
 * view through its listener.
 */
public class NewJunkCleanLottieView extends FrameLayout {
    public interface Listener {
        void onEnterResultView();
    }

    public Listener listener;

    public NewJunkCleanLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends the run: the view hides and the result view comes next.
     */
    public void endRun() {
        setVisibility(GONE);
        post(new ResultViewEnterTask(this));
    }
}
