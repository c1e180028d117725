/*
 * Tells the lottie view's listener that the result view is being entered, and does nothing when no
 * listener is set.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;

public final class ResultViewEnterTask implements Runnable {

  public final NewJunkCleanLottieView view;

  @Override
  public final void run() {
    NewJunkCleanLottieView.Listener listener = view.listener;
    if (listener != null) {
      listener.onEnterResultView();
    }
  }

  public ResultViewEnterTask(NewJunkCleanLottieView view) { super(); this.view = view; }
}
