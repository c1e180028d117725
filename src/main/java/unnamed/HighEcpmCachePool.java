package unnamed;

import java.util.Collection;
import java.util.SortedSet;

/**
 * The pool of cached ads of high eCPM.
 */
public class HighEcpmCachePool extends AdPoolManager implements StrategyTertiary {
    public HighEcpmCachePool() {
        super("high_ecpm");
    }

    public Collection<? extends SortedSet<CacheItem>> getCaches() {
        return cachePool.values();
    }
}
