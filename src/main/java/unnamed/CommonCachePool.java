/*
 * Names its pool "common" and exposes the inherited cachePool's sorted sets of cached items.
 */
package unnamed;

import java.util.Collection;
import java.util.SortedSet;

/**
 * The common pool of cached ads.
 */
public class CommonCachePool extends AdPoolManager implements StrategyPrimary {
    public CommonCachePool() {
        super("common");
    }

    public Collection<? extends SortedSet<CacheItem>> getCaches() {
        return cachePool.values();
    }
}
