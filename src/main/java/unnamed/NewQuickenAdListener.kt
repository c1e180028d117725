/*
 * Ad callbacks for NewQuickenActivity: a loaded ad is shown through the activity's videoAdWorker
 * and increments AdCountUtil's load count, while closing or failing calls handleAdEnd. Both
 * show-failed callbacks call handleAdEnd, but only the one without arguments also calls
 * onAdShowEnd, which a successful show calls after storing the show time under an SpUtil key.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity
import com.xm.ark.adcore.core.bean.ErrorInfo

/**
 * 广告监听
 */
class NewQuickenAdListener(val activity: NewQuickenActivity) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
        NewQuickenActivity.handleAdEnd(activity)
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        NewQuickenActivity.handleAdEnd(activity)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.videoAdWorker.apply {
            this?.show(activity)
        }
        AdCountUtil.setLoadCount(AdCountUtil.getLoadCount() + 1)
    }


    override fun onAdShowFailed() {
        super.onAdShowFailed()
        NewQuickenActivity.handleAdEnd(activity)
        activity.onAdShowEnd()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        SpUtil.putLong("LAST_SHOW_AD_1826_TIME", System.currentTimeMillis())

        activity.onAdShowEnd()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        NewQuickenActivity.handleAdEnd(activity)
    }
}
