package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 内容视图管理类
 */
public interface LayoutHolder {
    /**
     * 内容布局
     * @return ViewGroup
     */
    @NonNull
    ViewGroup getLayout();
}
