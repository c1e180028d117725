package com.lorvaria.base.view;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieDrawable;

import unnamed.AnimationEndRunner;

/**
 * A lottie animation that never leaves its listener waiting: without an animation to play, the
 * listener is told at once that it ended.
 */
public class SecurityLottieAnimationView extends ImageView {
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public SecurityLottieAnimationView(Context context) {
        super(context);
        setImageDrawable(lottieDrawable);
    }

    public void play(Animator.AnimatorListener listener) {
        if (lottieDrawable.getComposition() == null) {
            post(new AnimationEndRunner(this, listener));
            return;
        }
        lottieDrawable.addAnimatorListener(listener);
        lottieDrawable.playAnimation();
    }
}
