/*
 * Posts work to the main thread through one shared Handler on the main looper, and sets visibility
 * or a background on views, doing nothing for a null view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs work on the main thread and changes views there.
 */
public final class UiHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The delay counts from now on the uptime clock.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setBackgroundResource(View view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }
}
