/*
 * A Runnable that tells an Animator listener its animation ended, handing it a LottieViewAnimator
 * wrapped around the stored view.
 */
package unnamed;

import android.animation.Animator;

import com.lorvaria.base.view.SecurityLottieAnimationView;

import java.util.Objects;

public final class AnimationEndRunner implements Runnable {

	public final SecurityLottieAnimationView animationView;

	public final Animator.AnimatorListener listener;

	public AnimationEndRunner(final SecurityLottieAnimationView animationView, final Animator.AnimatorListener listener) {
		this.animationView = animationView;
		this.listener = listener;
	}

	@Override
    public final void run() {
		// Throws NullPointerException when the view is null, before the listener is called.
		Objects.requireNonNull(this.animationView);
		this.listener.onAnimationEnd(new LottieViewAnimator(this.animationView));
	}

}
