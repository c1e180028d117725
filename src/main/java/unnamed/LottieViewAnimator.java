package unnamed;

import android.animation.ValueAnimator;

import com.lorvaria.base.view.SecurityLottieAnimationView;

/**
 * The animator of a lottie view, as its listener is handed it.
 */
public class LottieViewAnimator extends ValueAnimator {
    public final SecurityLottieAnimationView view;

    public LottieViewAnimator(SecurityLottieAnimationView view) {
        this.view = view;
    }
}
