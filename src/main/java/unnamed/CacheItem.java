/*
 * Wraps a cached ad loader with the elapsed-realtime moment it was cached, writes that time onto
 * the loader, and decides expiry and pool order. isExpired picks a limit in minutes: the bid cache
 * time for priority-0 loaders when that switch is on and a bid config exists, and otherwise the
 * loader's own expire time. An expired top-priority ad that its show-cache or target worker
 * accepts through ooOO00Oo is judged again against the loader's own expire time. compareWith
 * orders items in a sorted pool so that the first item is handed out first.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.util.concurrent.TimeUnit;

public class CacheItem implements Comparable {

    public final AdLoader loader;
    public final long cacheTime;
    public final String cacheKey;
    public boolean used;

    /**
     * The constructor writes cacheTime into the loader, so checkExpired can later rebuild an item
     * from the loader alone.
     */
    public CacheItem(AdLoader loader, long cacheTime) {
        this.loader = loader;
        this.cacheTime = cacheTime;
        loader.setCacheTime(cacheTime);
        this.used = false;
        cacheKey = StringResolver.resolve("") + loader.getSceneAdId();
    }

    public static CacheItem create(AdLoader loader) {
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, and it is
        // the clock that isExpired reads.
        long cacheTime = SystemClock.elapsedRealtime();
        return new CacheItem(loader, cacheTime);
    }

    public static boolean checkExpired(AdLoader loader) {
        long cacheTime = loader.getCacheTime();
        // A cache time of 0 is treated as never cached, so the ad is not expired.
        if (cacheTime == 0) {
            return false;
        }
        // Building the item writes the same time back to the loader, so this check leaves the
        // loader's cache time unchanged.
        return new CacheItem(loader, loader.getCacheTime()).isExpired();
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((CacheItem) o);
    }

    public boolean isUsed() {
        return used;
    }

    public final boolean isTopPriority(AdLoader adLoader) {
        return null != adLoader && adLoader.getPriorityS() == 0;
    }

    public boolean isExpired() {
        long expireMinute = 0;
        boolean isTopPriority = isTopPriority(loader);

        // Example: a top-priority loader with the switch on and bidCacheTimeMinute 5 gets a
        // 5-minute limit, even if its own expire time is 30.
        if (isTopPriority && AdConfigCenter.getInstance().isBidCacheTimeEnabled()) {
            if (BidConfigHolder.getConfig() != null) {
                expireMinute = BidConfigHolder.getConfig().bidCacheTimeMinute;
            } else {
                expireMinute = loader.getCacheExpireTime();
            }
        } else {
            expireMinute = loader.getCacheExpireTime();
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long mExpireTime = elapsedRealtime - cacheTime;
        // The ad is expired once its age reaches the limit. Cached at 1000 and checked at 601000
        // with a 10-minute limit, the age is 600000, equal to 600000, so it is expired; a limit of
        // 0 expires it at once.
        boolean isExpired = mExpireTime >= TimeUnit.MINUTES.toMillis(expireMinute);

        // 以下调用的结果未被使用
        StringResolver.resolve("");
        loader.getSceneAdId();
        StringResolver.resolve("");
        loader.getPositionId();
        StringResolver.resolve("");
        Integer.toHexString(hashCode());
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");

        AdWorker adWorker = loader.getTargetWorker();
        if (isExpired && isTopPriority) {
            // A null target worker counts as idle, as does any one of the five flags. Idle items
            // are checked only against the show-cache worker; others fall back to the target
            // worker.
            boolean isTopIdleAd = adWorker == null || adWorker.oooOOo() || adWorker.ooO0OO00() || adWorker.ooO0o000() || adWorker.oOOoO0O() || adWorker.ooOO();

            boolean isTopBusinessIdleAd = isTopIdleAd;
            boolean isShowAd;
            if (isTopBusinessIdleAd) {
                isShowAd = loader.getShowCacheAdWorker() != null && loader.getShowCacheAdWorker().ooOO00Oo(loader);

                StringResolver.resolve("");

            } else {

                AdWorker worker = loader.getShowCacheAdWorker() != null ? loader.getShowCacheAdWorker() : loader.getTargetWorker();
                isShowAd = worker != null && worker.ooOO00Oo(loader);
                StringResolver.resolve("");
            }
            if (isShowAd) {
                // An accepted ad is judged by the loader's own expire time instead of the bid
                // time, so its life can be longer or shorter than the bid limit.
                isExpired = mExpireTime >= TimeUnit.MINUTES.toMillis(loader.getCacheExpireTime());

                StringResolver.resolve("");
                loader.getSceneAdId();
                StringResolver.resolve("");
                loader.getPositionId();
                StringResolver.resolve("");
                StringResolver.resolve("");
            } else {

                StringResolver.resolve("");
                loader.getSceneAdId();
                StringResolver.resolve("");
                loader.getPositionId();
                StringResolver.resolve("");
                StringResolver.resolve("");
            }

        } else if (isExpired) {

            StringResolver.resolve("");
            loader.getSceneAdId();
            StringResolver.resolve("");
            loader.getPositionId();
            StringResolver.resolve("");
            StringResolver.resolve("");
        }

        return isExpired;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * The rules apply in order and the first that differs decides: same-pool eCPM and cache time,
     * then eCPM when either loader is top priority, then priority, then weight, then the loader
     * hash code.
     */
    public int compareWith(CacheItem that) {
        AdLoader thisLoader = this.loader;
        AdLoader thatLoader = that.loader;
        // The same loader compares as equal, and a sorted set keeps it only once.
        if (thisLoader == thatLoader) {
            return 0;
        }
        //同在一个缓存池：ecpm高的在前，相同则先进先用
        // (same ecpm and cache time: the rules below decide)
        if ((thisLoader.isAdCodeSharePoolCache() && thatLoader.isAdCodeSharePoolCache()) || (thisLoader.isHighEcpmPoolCache() && thatLoader.isHighEcpmPoolCache()) || (thisLoader.isBottomAdPoolCache() && thatLoader.isBottomAdPoolCache())) {
            if (thisLoader.getEcpm() > thatLoader.getEcpm()) {
                return -1;
            } else if (thisLoader.getEcpm() < thatLoader.getEcpm()) {
                return 1;
            } else if (this.cacheTime != that.getCacheTime()) {
                return this.cacheTime > that.getCacheTime() ? 1 : -1;
            }
        }
        //任一为最高权重，这时候根据ecpm排序，高的在前
        // (same ecpm: the rules below decide)
        if ((isTopPriority(thisLoader) || isTopPriority(thatLoader)) && thisLoader.getEcpm() != thatLoader.getEcpm()) {
            return thisLoader.getEcpm() > thatLoader.getEcpm() ? -1 : 1;
        }
        //priority升序
        if (thisLoader.getPriorityS() < thatLoader.getPriorityS()) {
            return -1;
        } else if (thisLoader.getPriorityS() > thatLoader.getPriorityS()) {
            return 1;
        }
        //weight升序
        if (thisLoader.getWeightL() < thatLoader.getWeightL()) {
            return -1;
        } else if (thisLoader.getWeightL() > thatLoader.getWeightL()) {
            return 1;
        }
        //最后比较hash值，也是升序
        return Integer.compare(thisLoader.hashCode(), thatLoader.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getPositionType());
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getPriorityS());
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getWeightL());
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getPositionId());
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getSource().getSourceType());
        logBuilder.append(StringResolver.resolve(""));
        logBuilder.append(loader.getEcpm());
        logBuilder.append('}');
        logBuilder.append(StringResolver.resolve(""));

        // Appends the target worker's o0OO0o0 text, or an empty string when there is no target
        // worker.
        return StringBuilderUtil.appendAndBuild(logBuilder, loader.getTargetWorker() == null ? "" : loader.getTargetWorker().o0OO0o0(), "");

    }
}
