package unnamed;

import android.os.Build;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;

public final class ResultViewEnterTask implements Runnable {

  public final NewJunkCleanLottieView view;

  @Override
  public final void run() {
    NewJunkCleanLottieView.Listener listener = view.listener;
    if (listener != null) {
      listener.onEnterResultView();
    }

    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
  }

  public ResultViewEnterTask(NewJunkCleanLottieView view) { super(); this.view = view; }
}
