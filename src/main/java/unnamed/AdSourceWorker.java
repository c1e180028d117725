package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * The base of the ad network workers: one ad source of a position, loaded and shown through the
 * network's SDK. When a source fails, the next one in the chain loads.
 */
public abstract class AdSourceWorker {
    public final Context context;
    public final AdSource source;
    public final AdWorkerParams params;
    public final String positionId;
    public IAdListener adListener;
    /** The bid's response, which a bidding load sends back to the network. */
    public String bidResponse;
    /** The worker of the next source, tried when this one fails. */
    public AdSourceWorker nextWorker;
    public String failMessage;
    public Map<String, Object> mediaExtraInfo;

    public AdSourceWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                     IAdListener listener, AdWorkerParams params, String positionId) {
        this.context = context;
        this.source = source;
        this.adListener = listener;
        this.params = params;
        this.positionId = positionId;
    }

    public abstract void loadAd();

    public abstract void doShow(Activity activity);

    public abstract String fetchBiddingToken();

    public abstract Object getAdvertisersInformation() throws Throwable;

    public TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Lets a network's worker change the slot before it is built.
     */
    public void customizeAdSlot(AdSlot.Builder builder) {
    }

    public void onMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

    public void loadFailStat(String message) {
        failMessage = message;
        LogUtils.i("ad load failed: " + positionId + " " + message);
    }

    /**
     * Loads the next source; with none left, the position's load has failed.
     */
    public void loadNext() {
        if (nextWorker != null) {
            nextWorker.loadAd();
        } else if (adListener != null) {
            adListener.onAdFailed(failMessage);
        }
    }

    public void destroy() {
        adListener = null;
    }
}
