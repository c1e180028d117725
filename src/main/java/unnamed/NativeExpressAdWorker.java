/*
 * Loads and shows one native express ad through the ad SDK. loadAd builds a slot sized to the
 * banner container, requests a single ad and renders it. A load error, an empty result or a render
 * failure moves on through loadNext. A successful render stores the view and its pixel size, and
 * only then reports onAdLoaded. doShow later rebinds the listeners and places the stored view in a
 * centred wrapper inside the banner container, so it has nothing to place before a render
 * succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdWorker extends AdSourceWorker {

    /**
     * Rendered size in pixels, converted from the dp values given to onRenderSuccess. Both stay 0
     * until a render succeeds, which makes doShow fall back to default layout params.
     */
    public int adWidth;
    public int adHeight;
    public View adView;
    public TTNativeExpressAd expressAd;
    /**
     * Built in loadAd and kept so that doShow can attach the same click, show and render callbacks
     * again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfigItem, listener, params, positionId);
    }

    @Override
    public void destroy() {
        // The SDK ad is destroyed after the base cleanup and the field is cleared, so a repeated
        // call skips it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Without an activity neither the dislike dialog nor the wrapper layout can be created, so
        // nothing is shown.
        if (activity == null) {
            StringDecoder.decode("");
            return;
        }

        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            // The dislike callback needs the showing activity, so it can only be bound here and
            // not at load time.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Choosing a dislike reason detaches the ad view from its parent and reports
                    // the ad as closed.
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }

                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        // Adding a view that already has a parent throws IllegalStateException, so a view already
        // on screen is not added again.
        if (adView != null && adView.getParent() == null) {
            AdWorkerParams adWorkerParams = this.params;
            if (adWorkerParams != null && adWorkerParams.getBannerContainer() != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout adViewLayout = new FrameLayout(activity);
                fl.gravity = Gravity.CENTER;
                bannerContainer.addView(adViewLayout, fl);

                // Uses the exact rendered size when both dimensions are known. For example, a 320
                // by 50 dp render at density 3 gives 960 by 150 px, centred in the wrapper.
                if (adWidth > 0 && adHeight > 0) {
                    FrameLayout.LayoutParams adLayoutParam = new FrameLayout.LayoutParams(adWidth, adHeight);
                    adLayoutParam.gravity = Gravity.CENTER;
                    adViewLayout.addView(adView, adLayoutParam);
                } else {
                    adViewLayout.addView(adView);
                }
            }
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        JSONObject resultObj = null;
        if (expressAd != null) {
            // 通过反射读取广告内部信息对象
            Class<?>[] interfaces = expressAd.getClass().getSuperclass().getInterfaces();
            // Picks the class to read the field from: the runtime class when its superclass's
            // first interface is TTNativeExpressAd, otherwise the superclass.
            Class<?> adClass;
            if (interfaces != null && interfaces.length > 0
                    && interfaces[0] == TTNativeExpressAd.class) {
                adClass = expressAd.getClass();
            } else {
                adClass = expressAd.getClass().getSuperclass();
            }

            // Reads a declared field by name with access forced, then calls a no-argument method
            // on its value that returns a JSONObject. A missing field or method throws, and the
            // result is null when no ad is loaded.
            Field declaredField = adClass.getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            Object fieldValue = declaredField.get(expressAd);

            Method getter = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
            resultObj = (JSONObject) getter.invoke(fieldValue);
        }
        return resultObj;
    }

    @Override
    public void loadAd() {

        AdSlot adSlot = buildAdSlot();

        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int adCode, String msg) {
                // Records the failure with its code and message, then lets the next source try.
                loadFailStat(adCode + StringDecoder.decode("") + msg);
                StringDecoder.decode("");
                StringDecoder.decode("");

                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result moves to the next source without recording a failure.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }

                StringDecoder.decode("");
                // Only the first ad is used, matching the count of 1 requested in buildAdSlot.
                expressAd = ads.get(0);
                onMediaExtraInfo(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        StringDecoder.decode("");
                        loadFailStat(code + StringDecoder.decode("") + msg);

                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // The SDK reports dp, which is stored as pixels for the layout params used
                        // in doShow.
                        adWidth = PxUtils.dip2px(width);
                        adHeight = PxUtils.dip2px(height);

                        StringDecoder.decode("");

                        if (adListener != null) {
                            // Loaded is reported only after rendering, so any ad that is shown
                            // already has its view.
                            adListener.onAdLoaded();
                        }
                    }
                };

                expressAd.setExpressInteractionListener(interactionListener);
                //调用render开始渲染广告
                expressAd.render();
            }
        });
    }

    @Override
    public String fetchBiddingToken() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        return biddingToken;
    }

    public final AdSlot buildAdSlot() {
        // 这里设置的期望模板广告view的size,单位dp
        // 可根据实际容器大小设置
        int adWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            // Usable width is the container's pixel width less its horizontal padding, converted
            // to dp. For example, 1080 px with 30 px padding on each side at density 3 gives 1020
            // px, or 340 dp. An unmeasured container reports 0 and keeps the 320 dp default.
            int w = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (w > 0) {
                adWidth = PxUtils.px2dip(w);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(adWidth, 0)
                .setImageAcceptedSize(640, 320);
        // The bid response is attached only when it is non-empty.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }
        // Called after the defaults are set, so any changes it makes override them before build.
        customizeAdSlot(builder);

        AdSlot adSlot = builder.build();
        return adSlot;
    }
}
