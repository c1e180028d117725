package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Listens to the download of an app that an ad offers.
 */
public class AdDownloadListener implements TTAppDownloadListener {
}
