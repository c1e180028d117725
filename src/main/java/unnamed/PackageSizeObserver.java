/*
 * Receives one package's size stats and, when its cache plus external cache is above zero, adds an
 * entry built by the QueryFileUtil owner to the shared list. The latch is counted down in every
 * case, so a scan waiting on it continues even when the stats fail.
 */
package unnamed;

import android.content.pm.PackageStats;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Adds one package's cache to the list when its sizes arrive, then lets the scan go on.
 */
public class PackageSizeObserver extends StatsObserver {
    public final QueryFileUtil owner;
    public final boolean checked;
    public final List<SecondLevelGarbageInfo> list;
    public final int mode;
    public final CountDownLatch latch;

    public PackageSizeObserver(QueryFileUtil owner, boolean checked, List<SecondLevelGarbageInfo> list, int mode, CountDownLatch latch) {
        this.owner = owner;
        this.checked = checked;
        this.list = list;
        this.mode = mode;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        try {
            // A failed or null result counts as 0 bytes, so no entry is added for it.
            long cacheSize = succeeded && stats != null ? stats.cacheSize + stats.externalCacheSize : 0L;
            if (cacheSize > 0) {
                SecondLevelGarbageInfo info = owner.appCache(stats.packageName, cacheSize, checked);
                list.add(info);
            }
        } finally {
            latch.countDown();
        }
    }
}
