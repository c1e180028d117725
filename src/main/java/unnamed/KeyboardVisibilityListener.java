/*
 * Detects the soft keyboard opening and closing from layout changes by comparing the window's
 * visible height with a baseline recorded on the first pass. The view's tags hold all shared
 * state: the original heights, the callbacks, an opened flag and the last visible height. Open and
 * close callbacks fire only on a change of state, not on every layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zackratos.kblistener.kblistener.R;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View targetView;

    public KeyboardVisibilityListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final void onGlobalLayout() {

        // 获取最大视图高度
        if (KeyboardUtils.getOriginHeight(targetView) < 0) {
            // Recorded only while the stored value is negative, so the first layout's height
            // becomes the fixed baseline.
            targetView.setTag(R.id.kbl_origin_height, targetView.getHeight());
        }

        Rect rect = new Rect();
        targetView.getWindowVisibleDisplayFrame(rect);
        // 目前视图可视高度
        int visibleHeight = rect.height();

        // 获取最大可视高度
        if (KeyboardUtils.getOriginVisibleHeight(targetView) < 0) {
            targetView.setTag(R.id.kbl_origin_visible_height, visibleHeight);
        }

        // Example: a baseline visible height of 2000 px and a current one of 1200 px give a
        // keyboard height of 800 px.
        int keyboardHeight = KeyboardUtils.getOriginVisibleHeight(targetView) - visibleHeight;
        // Fires once per opening, because the opened flag blocks repeats, and only past a 100 dp
        // threshold so small insets are ignored.
        if (!Intrinsics.areEqual(targetView.getTag(R.id.kbl_keyboard_opened), true) && keyboardHeight > KeyboardUtils.dpToPx(100)) {
            // 弹出键盘
            UnaryCallback onOpen = (UnaryCallback) targetView.getTag(R.id.kbl_open_keyboard);
            if (onOpen != null) {
                onOpen.invoke(keyboardHeight);
            }
            targetView.setTag(R.id.kbl_keyboard_opened, true);
        }

        // Closing requires the opened flag, a positive last height, and a visible height that
        // exceeds it by more than 100 dp.
        if (Intrinsics.areEqual(targetView.getTag(R.id.kbl_keyboard_opened), true) && KeyboardUtils.getLastKeyboardHeight(targetView) > 0 && visibleHeight - KeyboardUtils.getLastKeyboardHeight(targetView) > KeyboardUtils.dpToPx(100)) {
            // 收起键盘
            UnaryCallback onClose = (UnaryCallback) targetView.getTag(R.id.kbl_close_keyboard);
            if (onClose != null) {
                onClose.invoke(KeyboardUtils.getOriginHeight(targetView));
            }

            targetView.setTag(R.id.kbl_keyboard_opened, false);
        }

        // Stores the current visible height as state for the next layout pass.
        targetView.setTag(R.id.kbl_visible_height, visibleHeight);
    }
}
