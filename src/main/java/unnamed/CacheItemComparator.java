package unnamed;

import java.util.Comparator;

/**
 * Orders main-pool ads for trimming: higher eCPM first, then the earlier cached.
 */
public final class CacheItemComparator implements Comparator<CacheItem> {
    public static final CacheItemComparator INSTANCE = new CacheItemComparator();

    @Override
    public int compare(CacheItem a, CacheItem b) {
        int byEcpm = Double.compare(b.loader.getEcpm(), a.loader.getEcpm());
        return byEcpm != 0 ? byEcpm : Long.compare(a.getCacheTime(), b.getCacheTime());
    }
}
