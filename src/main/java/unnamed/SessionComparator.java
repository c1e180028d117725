package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * Puts the ads of the asked scene first, then those of the asked position; the rest keep their
 * order.
 */
public final class SessionComparator implements Comparator<CacheItem> {
    public final String sceneId;
    public final String posId;

    public SessionComparator(String sceneId, String posId) {
        this.sceneId = sceneId;
        this.posId = posId;
    }

    private int rank(CacheItem item) {
        AdLoader loader = item.loader;
        if (!TextUtils.isEmpty(sceneId) && sceneId.equals(loader.getSceneAdId())) {
            return 0;
        }
        return !TextUtils.isEmpty(posId) && posId.equals(loader.getAdPosId()) ? 1 : 2;
    }

    @Override
    public int compare(CacheItem a, CacheItem b) {
        return Integer.compare(rank(a), rank(b));
    }
}
