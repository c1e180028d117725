package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.zackratos.kblistener.kblistener.R;

/**
 * Tells a view's callbacks when the soft keyboard opens or closes, from the view's visible height.
 */
public final class KeyboardUtils {
    /**
     * Sets the view's open and close callbacks and listens to its layouts.
     */
    public static void setKeyboardListener(View view, UnaryCallback<Integer> onOpen, UnaryCallback<Integer> onClose) {
        view.setTag(R.id.kbl_open_keyboard, onOpen);
        view.setTag(R.id.kbl_close_keyboard, onClose);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(view));
    }

    private static int intTag(View view, int key) {
        Object tag = view.getTag(key);
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    public static int getOriginHeight(View view) {
        return intTag(view, R.id.kbl_origin_height);
    }

    public static int getOriginVisibleHeight(View view) {
        return intTag(view, R.id.kbl_origin_visible_height);
    }

    /** The visible height at the last layout. */
    public static int getLastKeyboardHeight(View view) {
        return intTag(view, R.id.kbl_visible_height);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
