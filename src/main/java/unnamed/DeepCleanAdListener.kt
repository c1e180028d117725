/*
 * Ad callbacks for the deep clean result screen: a loaded ad clears the container and is shown
 * through the view's adWorker, and a shown ad passes the container to UiHandler.showView.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout

import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView

/**
 * 深度清理结果页广告监听
 */
class DeepCleanAdListener(
        val layout: FrameLayout,
        val view: DeepCleanResultView,
        val activity: Activity
) : AdListener() {
    override fun onAdLoaded() {
        layout.removeAllViews()
        view.adWorker.apply {
            // Nothing is shown when adWorker is null.
            this?.show(activity)
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        UiHandler.showView(layout)
    }
}
