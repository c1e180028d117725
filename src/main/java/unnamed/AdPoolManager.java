/*
 * Keeps cached ad loaders in sorted sets, one per string key in the concurrent map cachePool, and
 * decides which ones are handed out, dropped or trimmed. putToCache and addToPool insert
 * CacheItems, and each then calls trimCache, which caps the main-pool loaders (priorityS 0, not
 * yet transferred to show) at the configured maximum. acquire and acquireAll first run
 * removeExpired, then walk the set in its sort order. They skip or drop loaders that are expired,
 * already transferred to show, or that fail the loader check, and use pickBest to prefer a loader
 * matching the requested scene or position among peers with the same eCPM. Dropped loaders are
 * reported through reportCacheResult and notifyBiddingLoss, and a set that a removal leaves empty
 * triggers the onPoolEmpty hook. A loader that is handed out gets its cache quote count raised
 * unless forceShow is set, and trimCache will not evict an overflow loader whose count is above
 * zero.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * CachedAdPool manages the pool of cached ad. Cached ad is those loaded by load task and not shown, and haven't expired
 */
public abstract class AdPoolManager {
    /**
     * 广告池标识
     */
    public String poolTag = LogStrings.decode("");
    /**
     * 为true时不执行缓存裁剪；默认为false
     */
    public boolean poolDisabled = false;

    /**
     * Leaves poolTag at its field initializer.
     */
    public AdPoolManager() {
    }

    /**
     * Appends a decoded prefix and the given tag to the field's initial value instead of replacing
     * it.
     */
    public AdPoolManager(String poolTag) {
        this.poolTag += (LogStrings.decode("") + poolTag);
    }

    /**
     * Each of these static getters returns the one shared instance stored in SourceHolder. The
     * first access to any of them initializes all four strategy objects together, because they are
     * static fields of the same holder class.
     */
    public static StrategySecondary getSecondaryStrategy() {
        return SourceHolder.secondary;
    }

    public static StrategyQuaternary getQuaternaryStrategy() {
        return SourceHolder.quaternary;
    }

    public static StrategyTertiary getTertiaryStrategy() {
        return SourceHolder.tertiary;
    }

    /**
     * 静态内部类单例
     */
    public static class SourceHolder {
        /**
         * Under the JVM's class-initialization rules these are created once, in declaration order,
         * the first time SourceHolder is touched, and are never reassigned.
         */
        public static final StrategyPrimary primary = new CommonCachePool();
        public static final StrategySecondary secondary = new SecondaryStrategyImpl();
        public static final StrategyTertiary tertiary = new HighEcpmCachePool();
        public static final StrategyQuaternary quaternary = new QuaternaryStrategyImpl();

        /**
         * Gives the same primary instance on every call, like the outer class's static getters.
         */
        public static StrategyPrimary getPrimary() {
            return primary;
        }
    }

    /**
     * 广告池缓存的k-v，v是排序的Set
     */
    public final Map<String, NavigableSet<CacheItem>> cachePool = new ConcurrentHashMap<>();

    /**
     * 获取pool描述内容
     *
     * @param poolKey key值
     * @return 描述
     */
    public String describePool(String poolKey) {
        // Result is a decoded prefix alone when the key has no set. Otherwise the key follows,
        // then each loader's position id plus a separator, in the set's iteration order;
        // reportCacheResult attaches this text to statistics.
        StringBuilder desc = new StringBuilder(LogStrings.decode(""));
        NavigableSet<CacheItem> sortSet = cachePool.get(poolKey);
        if (sortSet != null) {
            desc.append(LogStrings.decode("")).append(poolKey).append(LogStrings.decode(""));
            for (CacheItem cb : sortSet) {
                AdLoader loader = cb.loader;
                desc.append(loader.getPositionId()).append(LogStrings.decode(""));
            }
        }
        return desc.toString();
    }

    /**
     * 裁剪缓存池：主池广告超出上限时，移除排序靠后且未被引用的广告
     *
     * @param sortSet 广告池子
     * @param loader  参考的广告源，为空时取池子的第一个
     */
    public final void trimCache(NavigableSet<CacheItem> sortSet, AdLoader loader) {
        // With poolDisabled set, no expiry purge or overflow trimming happens here at all.
        if (poolDisabled) {
            return;
        }
        // Besides there being nothing to trim, first() below would throw NoSuchElementException on
        // an empty set.
        if (sortSet.size() < 1) {
            return;
        }
        // The reference loader is only used later to ask its target worker whether an overflow
        // item is still referenced.
        AdLoader referenceLoader;
        if (loader == null) {
            referenceLoader = sortSet.first().loader;
        } else {
            referenceLoader = loader;
        }
        // A missing or non-positive configured limit becomes 3, so a maxCacheCount of 0 trims to
        // three main-pool loaders.
        int maxCount = AdConfig.getInstance().maxCacheCount;
        if (maxCount < 1) {
            maxCount = 3;
        }
        // The quick exit compares the whole set, non-main items included, against the limit.
        // Expired loaders are therefore only purged here once the set is over the limit: a set of
        // 3 with a limit of 3 returns untouched.
        if (sortSet.size() <= maxCount) {
            return;
        }
        // keepSet collects every survivor. Dropped items are removed from sortSet in place, so
        // keepSet is only used to rebuild the set at the end.
        NavigableSet<CacheItem> keepSet = new ConcurrentSkipListSet<>();
        LogStrings.decode("");
        LogStrings.decode("");
        LogStrings.decode("");
        sortSet.size();
        // Captured before any removal; its loader is passed as the winner for every loss reported
        // during this trim.
        CacheItem firstItem = sortSet.first();
        List<CacheItem> mainPoolItems = new ArrayList<>();
        // Each item lands in one of four cases. Loaders not marked as cache are kept as they are.
        // Expired cache loaders are removed with a loss notice. Main-pool loaders become trim
        // candidates. All others, such as those with non-zero priorityS or already transferred,
        // are kept.
        for (CacheItem item : sortSet) {
            AdLoader itemLoader = item.loader;
            if (!itemLoader.isCache()) {
                keepSet.add(item);
                continue;
            }
            if (item.isExpired()) {
                // Removing from sortSet while iterating relies on the set's iterator tolerating
                // concurrent change; the sets this class creates are ConcurrentSkipListSets, whose
                // iterators are weakly consistent and do not throw
                // ConcurrentModificationException.
                sortSet.remove(item);
                LogStrings.decode("");
                LogStrings.decode("");
                itemLoader.getSceneAdId();
                LogStrings.decode("");
                itemLoader.getPositionId();
                LogStrings.decode("");
                itemLoader.getEcpmByProperty();
                LogStrings.decode("");
                LogStrings.decode("");
                Integer.toHexString(item.hashCode());
                notifyBiddingLoss(itemLoader, firstItem.loader);
                continue;
            }
            if (itemLoader.getPriorityS() == 0 && !itemLoader.isHasTransferShow()) {
                mainPoolItems.add(item);
                continue;
            }
            keepSet.add(item);
        }
        // The candidates are re-sorted with CacheItemComparator, and only that order decides which
        // ones fall within the first maxCount places.
        Collections.sort(mainPoolItems, CacheItemComparator.INSTANCE);
        LogStrings.decode("");
        LogStrings.decode("");
        mainPoolItems.size();
        // Only the candidates count toward the limit. With a limit of 3 and five candidates, the
        // first three are kept and the fourth and fifth are examined for removal. With three or
        // fewer candidates, all are kept.
        if (mainPoolItems.size() > maxCount) {
            int index = 0;
            for (CacheItem item : mainPoolItems) {
                // Pre-increment makes index run from 1, so places 1 through maxCount are kept
                // without further checks.
                if (++index <= maxCount) {
                    keepSet.add(item);
                    continue;
                }
                AdLoader itemLoader = item.loader;
                // 仍被目标或展示中的AdWorker引用的广告不移除
                boolean usedByTarget = referenceLoader.getTargetWorker() != null
                        && referenceLoader.getTargetWorker().ooOO00Oo(itemLoader);
                // An overflow loader is dropped only when neither worker's ooOO00Oo reports it and
                // its cache quote count is zero or less. Otherwise it is kept, so the pool can
                // stay above maxCount while loaders are still held.
                boolean usedByShowWorker = itemLoader.getShowCacheAdWorker() != null
                        && itemLoader.getShowCacheAdWorker().ooOO00Oo(itemLoader);
                if (!usedByTarget && !usedByShowWorker && itemLoader.getCacheQuoteCount() <= 0) {
                    sortSet.remove(item);
                    LogStrings.decode("");
                    LogStrings.decode("");
                    itemLoader.getSceneAdId();
                    LogStrings.decode("");
                    itemLoader.getPositionId();
                    LogStrings.decode("");
                    itemLoader.getEcpmByProperty();
                    LogStrings.decode("");
                    LogStrings.decode("");
                    Integer.toHexString(item.hashCode());
                    notifyBiddingLoss(itemLoader, firstItem.loader);
                } else {
                    keepSet.add(item);
                    LogStrings.decode("");
                    LogStrings.decode("");
                    itemLoader.getSceneAdId();
                    LogStrings.decode("");
                    itemLoader.getPositionId();
                    LogStrings.decode("");
                    itemLoader.getEcpmByProperty();
                    LogStrings.decode("");
                    Integer.toHexString(item.hashCode());
                }
            }
        } else {
            keepSet.addAll(mainPoolItems);
        }
        // The set is rebuilt from keepSet only when keepSet is non-empty and the sizes differ. An
        // empty keepSet therefore never clears the pool; in that case the in-place removals above
        // stand as they are.
        if (keepSet.size() > 0 && keepSet.size() != sortSet.size()) {
            sortSet.clear();
            sortSet.addAll(keepSet);
        }
        // Debug-only pass over the survivors. The cached age uses integer division, so an item
        // cached 12500 ms ago shows 12 seconds.
        if (DebugSwitch.isDebug()) {
            for (CacheItem item : sortSet) {
                AdLoader itemLoader = item.loader;
                LogStrings.decode("");
                LogStrings.decode("");
                itemLoader.getSceneAdId();
                LogStrings.decode("");
                itemLoader.getPositionId();
                LogStrings.decode("");
                Integer.toHexString(item.hashCode());
                LogStrings.decode("");
                itemLoader.getPriorityS();
                LogStrings.decode("");
                long cachedSeconds = (SystemClock.elapsedRealtime() - item.getCacheTime()) / 1000L;
                LogStrings.decode("");
                itemLoader.getEcpm();
            }
        }
    }

    /**
     * 如果调度获取到，返回对应的CacheLoader
     *
     * @param cacheRequest 缓存池调用参数
     * @return 返回可用广告缓存池中的广告源
     */
    public AdLoader acquire(CacheRequest cacheRequest) {
        // Every option comes from the request; checkLoader decides whether LoaderChecks is
        // consulted before a loader is returned.
        String poolKey = cacheRequest.getPoolKey();
        boolean forceShow = cacheRequest.forceShow;
        String sceneId = cacheRequest.getSceneId();
        String posId = cacheRequest.getPosId();
        AdLoader fallbackLoader = cacheRequest.fallbackLoader;
        boolean checkLoader = cacheRequest.checkLoader();
        boolean noPoolFallback = cacheRequest.noPoolFallback;
        // Set when the request's own fallbackLoader fails the check. Its failure is then uploaded
        // only if a different loader is returned later in this call.
        boolean acquired = false;

        // An unknown key or an empty set yields null with no purge and no onPoolEmpty call.
        if (!cachePool.containsKey(poolKey)) {
            return null;
        }

        NavigableSet<CacheItem> sortSet = cachePool.get(poolKey);
        if (sortSet == null || sortSet.isEmpty()) {
            return null;
        }
        // The size before the purge lets removedExpiredItem record whether removeExpired shrank
        // the set. removeExpired also calls onPoolEmpty itself if it empties the set, and the
        // check below then returns null.
        int beforeRemovePoolSize = sortSet.size();

        removeExpired(sortSet);

        if (sortSet.isEmpty()) {
            return null;
        }

        // 场景广告逻辑，根据场景ID或广告位ID获取缓存广告
        boolean enableAdSessionByScene = poolKey.startsWith(LogStrings.decode("")) && AdConfig.getInstance().isSessionBySceneEnabled(sceneId);
        // If this is true and the loop leaves the set empty, onPoolEmpty is called after the loop.
        boolean removedExpiredItem = sortSet.size() < beforeRemovePoolSize;
        // Holds the position type of the last loader that passed the scene filter, or -1 if none
        // did. It is the argument given to onPoolEmpty.
        int posType = -1;
        for (Iterator<CacheItem> iterator = sortSet.iterator(); iterator.hasNext(); ) {
            CacheItem cacheItem = iterator.next();
            AdLoader loader = cacheItem.loader;
            // In scene mode a loader qualifies if its non-empty scene ad id equals the requested
            // scene id, or its non-empty ad position id equals the requested position id. Loaders
            // that do not match are skipped but left in the pool.
            if (enableAdSessionByScene) {
                boolean loaderSceneMatched;
                loaderSceneMatched = (!TextUtils.isEmpty(loader.getSceneAdId()) && loader.getSceneAdId().equals(sceneId))
                        || (!TextUtils.isEmpty(loader.getAdPosId()) && loader.getAdPosId().equals(posId));

                if (!loaderSceneMatched) {
                    continue;
                }
            }

            posType = loader.getPositionType();
            // Items that expired after the purge are reported as type 1, removed through the
            // iterator, and given a loss notice with no winner; notifyBiddingLoss then uses the
            // loser itself when the loser has a target worker.
            if (cacheItem.isExpired()) {
                if (DebugSwitch.isDebug()) {
                    if (forceShow) {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    } else {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    }
                }
                reportCacheResult(loader, 1);
                iterator.remove();
                notifyBiddingLoss(loader, null);
                removedExpiredItem = true;
                continue;
            }

            // Loaders already transferred to show are reported as type 2 and removed, but get no
            // loss notice.
            if (loader.isHasTransferShow()) {
                if (DebugSwitch.isDebug()) {
                    if (forceShow) {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    } else {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    }
                }
                reportCacheResult(loader, 2);
                iterator.remove();
                removedExpiredItem = true;
                continue;
            }

            LogStrings.decode("");
            LogStrings.decode("");
            // 池化开启且非降级时，主池广告不在此处直接消费
            if (!noPoolFallback && isPoolEnabled() && loader.getPriorityS() == 0) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().o0OO0o0();
                }
                LogStrings.decode("");
                continue;
            }
            // pickBest may swap in a same-eCPM peer that better matches the scene or position. The
            // check and quote count below apply to the swapped-in loader, and a failed check moves
            // on to the next item in set order.
            loader = pickBest(cacheRequest, cacheItem, sortSet).loader;
            if (checkLoader && LoaderChecks.isCheckFailed(loader)) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                loader.getPositionType();
                LogStrings.decode("");
                loader.getSessionId();
                LogStrings.decode("");
                // A failing loader that is not the fallback reports its check result at once. A
                // failing fallback only sets acquired, so its report waits until another loader is
                // chosen.
                if (fallbackLoader == null || loader != fallbackLoader) {
                    AdStatistics.uploadCheckResult(loader.getStatisticsAdBean(), 1);
                } else {
                    acquired = true;
                }
                continue;
            }
            // Uploads the deferred check failure of the fallback now that a different loader is
            // being returned.
            if (acquired && loader != fallbackLoader) {
                AdStatistics.uploadCheckResult(fallbackLoader.getStatisticsAdBean(), 1);
            }

            if (DebugSwitch.isDebug()) {
                if (forceShow) {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    loader.getPositionId();
                    LogStrings.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().o0OO0o0();
                    }
                    LogStrings.decode("");
                } else {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    loader.getPositionId();
                    LogStrings.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().o0OO0o0();
                    }
                    LogStrings.decode("");
                }
            }

            if (DebugSwitch.isDebug()) {
                LogStrings.decode("");
                LogStrings.decode("");
                sortSet.toString();
            }
            // Raising the quote count marks the loader as held, which keeps trimCache from
            // evicting it when it is beyond the limit. Forced shows leave the count unchanged.
            if (!forceShow) {
                loader.addCacheQuoteCount();
            }
            // Marks the pool placement eCPM with -1 on the loader's statistics bean before it
            // leaves the pool; acquireAll does the same for each loader it collects.
            loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1d);
            return loader;
        }

        // Reached only when no loader was returned. onPoolEmpty fires only if this call removed
        // something and the set is now empty, so a set already empty from another path does not
        // trigger it.
        if (removedExpiredItem && sortSet.size() == 0) {
            onPoolEmpty(posType);
        }
        return null;
    }

    /**
     * 获取池子里的所有缓存广告
     *
     * @param key 池子所在的key
     * @return 缓存广告的集合，key不存在时返回null
     */
    public Set<CacheItem> getCachedAds(String key) {
        // Returns the live set stored in the map, so changes made by the caller act on the pool
        // itself. A null key or an absent key gives null.
        return key == null || !cachePool.containsKey(key) ? null : cachePool.get(key);
    }

    /**
     * Read by acquire and pickBest to decide whether main-pool loaders are held back.
     * notifyBiddingLoss reads the config directly, so overriding this method does not change loss
     * reporting.
     */
    public boolean isPoolEnabled() {
        // 池化总开关
        return AdConfig.getInstance().isPoolEnabled();
    }

    /**
     * 添加填好的广告至缓存池
     *
     * @param key         池子所在的key
     * @param items       填好的广告
     * @param prevExpired 不再加入池子的广告
     */
    public void addToPool(String key, Set<CacheItem> items, Set<CacheItem> prevExpired) {
        LogStrings.decode("");
        LogStrings.decode("");
        // Returning before the lookup means an empty batch never creates a set for the key.
        if (null == items || items.isEmpty()) {
            LogStrings.decode("");
            LogStrings.decode("");
            return;
        }
        LogStrings.decode("");
        LogStrings.decode("");
        items.toString();

        // The set for a key is created on first use and stored, so later calls add to the same
        // object.
        NavigableSet<CacheItem> sortSet = cachePool.get(key);
        if (sortSet == null) {
            sortSet = new ConcurrentSkipListSet<>();
            cachePool.put(key, sortSet);
        }
        // Items found in prevExpired, by the CacheItem equality that contains uses, are left out.
        // A null or empty prevExpired lets the whole batch in.
        if (prevExpired == null || prevExpired.size() == 0) {
            sortSet.addAll(items);
        } else {
            for (CacheItem item : items) {
                if (!prevExpired.contains(item)) {
                    sortSet.add(item);
                } else {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    item.loader.getPositionId();
                    LogStrings.decode("");
                }
            }
        }

        // The reference loader is the first item in the batch's iteration order; the early return
        // guarantees there is one. This must run before items.clear() below.
        trimCache(sortSet, items.iterator().next().loader);
        LogStrings.decode("");
        LogStrings.decode("");
        sortSet.toString();
        // Empties the caller's set after the transfer, so the caller must not expect the batch to
        // remain in it.
        items.clear();
        LogStrings.decode("");
        LogStrings.decode("");
        items.toString();
    }

    /**
     * 定价竞价 -- 丢弃广告，上报竞价结果：eCPM loss
     *
     * @param loser  竞价失败的广告源
     * @param winner 竞价成功的广告源
     */
    public final void notifyBiddingLoss(AdLoader loser, AdLoader winner) {
        // With pooling off, only loader fields are read for logging and no bidding loss is sent.
        // The config is read directly, not through isPoolEnabled.
        if (!AdConfig.getInstance().isPoolEnabled()) {
            LogStrings.decode("");
            LogStrings.decode("");
            loser.getSource().getSourceType();
            LogStrings.decode("");
            loser.getSceneAdId();
            loser.getPositionId();
            loser.getEcpmByProperty();
            LogStrings.decode("");
            LogStrings.decode("");
            LogStrings.decode("");
            loser.getSceneAdId();
            loser.getPositionId();
            LogStrings.decode("");

            return;
        }

        LogStrings.decode("");
        LogStrings.decode("");

        //非主池广告 直接过滤掉
        if (loser == null || loser.getPriorityS() != 0) {
            LogStrings.decode("");
            LogStrings.decode("");
            loser.getSource().getSourceType();
            LogStrings.decode("");
            loser.getSceneAdId();
            loser.getPositionId();
            loser.getEcpmByProperty();
            LogStrings.decode("");
            return;
        }

        LogStrings.decode("");
        LogStrings.decode("");
        loser.getSource().getSourceType();
        LogStrings.decode("");
        loser.getSceneAdId();
        loser.getPositionId();
        loser.getEcpmByProperty();
        LogStrings.decode("");

        // Only loaders with a target worker report. A null winner falls back to the loser itself,
        // as for expired items in acquire and acquireAll, and only bidding-mode loaders call
        // biddingECPMLoss.
        if (loser.getTargetWorker() != null) {
            LogStrings.decode("");
            if (winner == null) {
                winner = loser;
            }
            if (loser.isBiddingMode()) {
                loser.biddingECPMLoss(winner);
                LogStrings.decode("");
            } else {
                LogStrings.decode("");
            }
        } else {
            LogStrings.decode("");
            LogStrings.decode("");
        }

        LogStrings.decode("");
        LogStrings.decode("");
        loser.getSource().getSourceType();
        LogStrings.decode("");
        loser.getSceneAdId();
        loser.getPositionId();
        loser.getEcpmByProperty();
        LogStrings.decode("");
    }

    /**
     * Rejects null loaders, loaders that do not support cache, and loaders already transferred to
     * show. It tags the loader from its worker's flags and stores the loader returned by
     * toCache(). It then trims unless the loader was routed to the high-eCPM or bottom pool, and
     * renumbers the impression order of every item in the set.
     */
    public void putToCache(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }

        if (!loader.isSupportCache()) {
            if (DebugSwitch.isDebug()) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().o0OO0o0();
                }
                LogStrings.decode("");
            }
            return;
        }

        if (loader.isHasTransferShow()) {
            if (DebugSwitch.isDebug()) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().o0OO0o0();
                }
                LogStrings.decode("");
            }
            return;
        }

        // 高eCPM池和兜底池的广告不走trimCache主池化逻辑
        boolean needTrim = true;
        // The worker checks run in a fixed order. If o0OOO0O0 is true, or ooOoOooO(16) is true,
        // the loader gets setVADPosIdRequest. Otherwise ooOO marks it high-eCPM, and oOo000Oo
        // marks it bottom-pool. Only these last two skip trimming.
        AdWorker worker = loader.getTargetWorker();
        if (worker != null) {
            if (!worker.o0OOO0O0()) {
                if (worker.ooOoOooO(16)) {
                    loader.setVADPosIdRequest();
                } else if (worker.ooOO()) {
                    loader.setHighEcpmPoolCache();
                    needTrim = false;
                } else if (worker.oOo000Oo()) {
                    loader.setBottomAdPoolCache();
                    needTrim = false;
                }
            } else {
                loader.setVADPosIdRequest();
            }
        }
        // The pool stores the loader returned by toCache(), but trimCache and the impression-order
        // check below still use the original loader and its worker.
        AdLoader cachedLoader = loader.toCache();

        NavigableSet<CacheItem> sortSet;
        // A key mapped to null gets a fresh set here, which is stored by the put near the end of
        // the method.
        if (cachePool.containsKey(key)) {
            sortSet = cachePool.get(key);
            if (sortSet == null) {
                sortSet = new ConcurrentSkipListSet<>();
            }
        } else {
            sortSet = new ConcurrentSkipListSet<>();
            cachePool.put(key, sortSet);
        }
        // Adding uses the set's ordering, so an item the set already considers equal is not added
        // twice.
        sortSet.add(CacheItem.create(cachedLoader));
        if (DebugSwitch.isDebug()) {
            LogStrings.decode("");
            LogStrings.decode("");
            cachedLoader.getPositionId();
            LogStrings.decode("");
            if (cachedLoader.getTargetWorker() != null) {
                cachedLoader.getTargetWorker().o0OO0o0();
            }
            LogStrings.decode("");
        }
        if (needTrim) {
            trimCache(sortSet, loader);
        }
        // Numbering starts at 1 instead of 0 when the worker's o0O0oooo is true and the loader has
        // a succeed loader. Each item then gets the next number in set order, so three items
        // starting at 1 become 1, 2 and 3.
        int order = 0;

        if (worker != null && worker.o0O0oooo() && loader.getSucceedLoader() != null) {
            order = 1;
        }
        for (CacheItem cacheItem : sortSet) {
            cacheItem.loader.setImpressionOrder(order);
            order++;
        }

        if (DebugSwitch.isDebug()) {
            LogStrings.decode("");
            LogStrings.decode("");
            cachedLoader.getPositionId();
            LogStrings.decode("");
            if (cachedLoader.getTargetWorker() != null) {
                cachedLoader.getTargetWorker().o0OO0o0();
            }
            LogStrings.decode("");
        }

        // Stores the set again so the key maps to it even when the branch above made a new set.
        cachePool.put(key, sortSet);
        if (DebugSwitch.isDebug()) {
            LogStrings.decode("");
            LogStrings.decode("");
            sortSet.toString();
        }
    }

    /**
     * 精细化广告位修改：
     * 1. 存在sceneId 优先获取pick的广告的sceneId
     * 2. 存在posId 优先获取pick的广告的posId
     * 3. 没有SceneId和posId，直接返回pickItem
     */
    public final CacheItem pickBest(CacheRequest cacheRequest, CacheItem pickItem, NavigableSet<CacheItem> sortSet) {
        String sceneId = cacheRequest.getSceneId();
        String posId = cacheRequest.getPosId();
        boolean noPoolFallback = cacheRequest.noPoolFallback;
        boolean checkLoader = cacheRequest.checkLoader();
        // With neither a scene id nor a position id there is nothing to prefer, and the item is
        // returned unchanged.
        if (TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(posId)) {
            return pickItem;
        }

        List<CacheItem> list = new ArrayList<>();
        // Peers must have exactly the same eCPM as pickItem, compared as doubles with !=.
        double bestEcpm = pickItem.loader.getEcpmByProperty();
        for (CacheItem ci : sortSet) {
            AdLoader loader = ci.loader;
            // Expired and transferred items are never candidates, and neither are loaders that
            // fail the check when checkLoader is set.
            if (ci.isExpired() || (loader != null && loader.isHasTransferShow())) {
                continue;
            }
            if (ci == pickItem) continue;
            // 池化开启且非降级时跳过主池广告
            if (!noPoolFallback && isPoolEnabled() && loader != null && loader.getPriorityS() == 0) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().o0OO0o0();
                }
                LogStrings.decode("");
                continue;
            }
            if (checkLoader && LoaderChecks.isCheckFailed(loader)) {
                continue;
            }
            double ecpm = loader != null ? loader.getEcpmByProperty() : 0d;
            // The scan stops at the first eligible item whose eCPM differs, wherever it stands.
            // For a set ordered A(10), B(8, picked), C(8), item A breaks the loop at once, the
            // list stays empty, and B is returned.
            if (bestEcpm != ecpm) break;
            // pickItem enters the list only when a first peer is found, so an empty list means no
            // peer and pickItem is returned.
            if (list.size() == 0) {
                list.add(pickItem);
            }
            list.add(ci);
        }

        if (list.size() > 0) {
            // SessionComparator is built from the requested scene and position ids, and the first
            // element after sorting becomes the pick.
            Collections.sort(list, new SessionComparator(sceneId, posId));
            LogStrings.decode("");
            LogStrings.decode("");
            LogStrings.decode("");
            LogStrings.decode("");
            LogStrings.decode("");
            LogStrings.decode("");
            // Only formats log output; the choice is not affected by it.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(LogStrings.decode(""), Locale.CHINA);
            for (CacheItem cacheItem : list) {
                LogStrings.decode("");
                LogStrings.decode("");
                cacheItem.loader.getSceneAdId();
                LogStrings.decode("");
                cacheItem.loader.getAdPosId();
                LogStrings.decode("");
                cacheItem.loader.getPositionId();
                LogStrings.decode("");
                cacheItem.loader.getSource().getSourceType();
                LogStrings.decode("");
                cacheItem.loader.getEcpm();
                LogStrings.decode("");
                cacheItem.getCacheTime();
                LogStrings.decode("");
                LogStrings.decode("");

            }
            LogStrings.decode("");
            pickItem = list.get(0);
            LogStrings.decode("");
            LogStrings.decode("");
            pickItem.loader.getSceneAdId();
            LogStrings.decode("");
            pickItem.loader.getPositionId();
        } else {
            LogStrings.decode("");
            LogStrings.decode("");
            pickItem.loader.getPositionId();
        }
        return pickItem;
    }

    /**
     * 依据需要移除指定的广告
     *
     * @param key  广告池子的key值
     * @param item 需要移除的广告
     */
    public void removeFromCache(String key, AdLoader item) {
        LogStrings.decode("");
        // A null key leaves every pool unchanged.
        if (key == null)
            return;

        if (cachePool.containsKey(key)) {
            NavigableSet<CacheItem> sortSet = cachePool.get(key);
            if (DebugSwitch.isDebug()) {
                LogStrings.decode("");
                LogStrings.decode("");
                sortSet.toString();
            }
            if (!sortSet.isEmpty()) {
                boolean remove = false;
                // First tries to remove by the set's own ordering, using a new CacheItem that
                // wraps the loader.
                CacheItem loader = CacheItem.create(item);
                remove = sortSet.remove(loader);
                LogStrings.decode("");
                // If that fails, the set is copied to a list and the item holding this exact
                // loader reference is removed. The key is then mapped to a new set, even when no
                // item matched, so anyone holding the old set object no longer sees the pool.
                if (!remove) {
                    LogStrings.decode("");
                    loader.loader.getPositionId();

                    List<CacheItem> mConcurrentSkipListSet = new ArrayList<>(sortSet);
                    CacheItem cacheItem = null;
                    for (CacheItem item1 : mConcurrentSkipListSet) {
                        if (item1.loader == loader.loader) {
                            cacheItem = item1;
                            break;
                        }
                    }
                    if (cacheItem != null) {
                        mConcurrentSkipListSet.remove(cacheItem);
                    }
                    cachePool.put(key, new ConcurrentSkipListSet<>(mConcurrentSkipListSet));
                    if (DebugSwitch.isDebug()) {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        cachePool.get(key).toString();
                    }
                    return;
                }
                LogStrings.decode("");
                LogStrings.decode("");
                item.getPositionId();
                LogStrings.decode("");
                if (item.getTargetWorker() != null) {
                    item.getTargetWorker().o0OO0o0();
                }
                LogStrings.decode("");
                if (DebugSwitch.isDebug()) {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    sortSet.toString();
                }
            }
        }
    }

    /**
     * 检查缓存池子有无可用广告
     *
     * @param key        缓存池子key值
     * @param sceneId    场景ID
     * @param positionId 广告位ID
     * @param isTransfer 是否接受主池(priorityS为0)的广告
     * @return true有可用广告，false 无可用
     */
    public boolean hasAvailable(String key, String sceneId, String positionId, boolean isTransfer) {
        if (key == null) {
            return false;
        }
        //有序集合查找广告
        if (cachePool.containsKey(key)) {
            NavigableSet<CacheItem> sortSet = cachePool.get(key);
            if (null != sortSet && !sortSet.isEmpty()) {
                // The purge runs before the check and has its usual side effects: reports, loss
                // notices and possibly onPoolEmpty.
                removeExpired(sortSet);
            }
            if (null == sortSet || sortSet.isEmpty()) {
                return false;
            }

            boolean enableAdSessionByScene = key.startsWith(LogStrings.decode("")) && AdConfig.getInstance().isSessionBySceneEnabled(sceneId);
            // In scene mode a loader must match the scene or position id, and when isTransfer is
            // false its priorityS must be non-zero. Outside scene mode, isTransfer accepts any
            // non-empty set; otherwise only a loader with priorityS above zero counts, so negative
            // values are accepted in scene mode but not here.
            if (enableAdSessionByScene) {
                for (CacheItem entry : sortSet) {
                    AdLoader loader = entry.loader;
                    // 场景广告位 先根据sceneId匹配 匹配不到再根据posId匹配
                    if (!isTransfer && loader.getPriorityS() == 0) {
                        continue;
                    }
                    boolean loaderSceneMatched = (!TextUtils.isEmpty(loader.getSceneAdId()) && loader.getSceneAdId().equals(sceneId))
                            || (!TextUtils.isEmpty(loader.getAdPosId()) && loader.getAdPosId().equals(positionId));
                    if (loaderSceneMatched) {
                        return true;
                    }
                }
            } else {
                if (isTransfer) {
                    return true;
                }
                for (CacheItem item : sortSet) {
                    if (item.loader.getPriorityS() > 0) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * 移除池子里过期或已转移展示的广告
     *
     * @param sortSet 广告池子
     */
    public void removeExpired(NavigableSet<CacheItem> sortSet) {
        // Drops expired items, with a loss notice and a type 1 report, and items already
        // transferred to show, with a type 2 report. posType ends as the type of the last loader
        // visited, and onPoolEmpty fires if removals emptied the set.
        boolean removedExpiredItem = false;
        int posType = -1;
        for (Iterator<CacheItem> iterator = sortSet.iterator(); iterator.hasNext(); ) {
            CacheItem item = iterator.next();
            AdLoader loader = item.loader;
            posType = loader.getPositionType();
            if (item.isExpired()) {
                // Everything after this runs only when this call actually removed the item, so an
                // item removed meanwhile is not reported twice.
                boolean removed = sortSet.remove(item);
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getSceneAdId();
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                loader.getEcpmByProperty();
                LogStrings.decode("");
                if (!removed) {
                    continue;
                }
                // The candidate pool keys come from the expired item's own target worker: two are
                // built by prefixing its oo0O0OOo and oO0OOO0 values, and the third is o0OO0o0 as
                // returned.
                String poolKeyPrimary = item.loader.getTargetWorker() != null ? (LogStrings.decode("") + item.loader.getTargetWorker().oo0O0OOo()) : "";
                String poolKeyHigh = item.loader.getTargetWorker() != null ? (LogStrings.decode("") + item.loader.getTargetWorker().oO0OOO0()) : "";
                String poolKeyBottom = item.loader.getTargetWorker() != null ? item.loader.getTargetWorker().o0OO0o0() : "";

                CacheItem winItem = null;
                AdLoader winLoader = null;
                try {
                    for (String key : cachePool.keySet()) {
                        if (!key.equals(poolKeyPrimary) && !key.equals(poolKeyHigh) && !key.equals(poolKeyBottom)) {
                            continue;
                        }
                        NavigableSet<CacheItem> cacheItems = cachePool.get(key);
                        if (cacheItems == null || cacheItems.size() == 0) {
                            continue;
                        }
                        // Among the matching pools, the winner is the first item with the highest
                        // getEcpm. Pools whose first items have eCPMs 5 and 8 give the 8 one, and
                        // because the comparison is strict, a tie keeps whichever was found first
                        // in key iteration.
                        if (winItem == null) {
                            winItem = cacheItems.first();
                        } else if (winItem.loader.getEcpm() < cacheItems.first().loader.getEcpm()) {
                            winItem = cacheItems.first();
                        }
                    }
                } catch (NoSuchElementException e) {
                }
                if (winItem != null) {
                    winLoader = winItem.loader;
                }
                notifyBiddingLoss(item.loader, winLoader);
                reportCacheResult(loader, 1);
                removedExpiredItem = true;
                continue;
            }
            // Transferred items get a type 2 report and count as removed only if the remove
            // succeeds; they get no loss notice.
            if (loader.isHasTransferShow()) {
                if (sortSet.remove(item)) {
                    removedExpiredItem = true;
                    reportCacheResult(loader, 2);
                }
            }
        }

        if (removedExpiredItem && sortSet.size() == 0) {
            onPoolEmpty(posType);
        }
    }


    /**
     * 上报对应广告的缓存结果
     */
    public final void reportCacheResult(AdLoader loader, int type) {
        // The pool key comes from the worker's o0oooOO. When it is non-empty, a describePool
        // snapshot is attached to the bean. The upload always happens, with a null key when there
        // is no target worker. Callers here pass type 1 for expired loaders and 2 for transferred
        // ones.
        StatisticsAdBean statisticsAdBean = loader.getStatisticsAdBean();
        String poolKey = loader.getTargetWorker() != null ? loader.getTargetWorker().o0oooOO() : null;
        if (!TextUtils.isEmpty(poolKey)) {
            statisticsAdBean.setCachePoolStrWhenAdShow(describePool(poolKey));
        }
        AdStatistics.uploadCacheResult(statisticsAdBean, poolKey, type, loader.getPositionId());
    }

    /**
     * 根据session获取广告
     */
    public AdLoader findBySession(String poolKey, String sessionId, int bidMode) {
        // A null session id or an unknown key gives null. A match is returned without being
        // removed and without raising its quote count.
        if (sessionId == null) {
            return null;
        }
        if (!cachePool.containsKey(poolKey)) {
            return null;
        }

        NavigableSet<CacheItem> sortSet = cachePool.get(poolKey);
        if (sortSet == null) {
            return null;
        }


        boolean passed;
        for (CacheItem item : sortSet) {
            if (item.isExpired()) {
                continue;
            }
            AdLoader loader = item.loader;
            if (loader == null
                    || loader.isHasTransferShow()) {
                continue;
            }

            passed = false;
            // A bidMode of 1 accepts only bidding or multilevel loaders. Any other value accepts
            // only loaders that are neither, and the first accepted loader in set order with an
            // equal session id wins.
            if (bidMode == 1) { // 竞价
                if (loader.isBiddingMode()
                        || loader.isMultilevelMode()) {
                    passed = true;
                }
            } else {
                if (loader.isBiddingMode()
                        || loader.isMultilevelMode()) {

                } else {
                    passed = true;
                }
            }
            if (passed && sessionId.equals(loader.getSessionId())) {
                return loader;
            }
        }
        return null;
    }

    /**
     * Loader池触底
     *
     * @param posType 广告位类型
     */
    public void onPoolEmpty(int posType) {
    }

    /**
     * 批量的取出AdLoader
     *
     * @param cacheRequest 缓存池调用参数
     * @return AdLoader的数组，最多装载两个成员，取不到广告的时候，获取的值是空。
     */
    public AdLoader[] acquireAll(CacheRequest cacheRequest) {
        // The two slots start null and stay null when fewer loaders are found, so callers must
        // check each entry.
        String poolKey = cacheRequest.getPoolKey();
        boolean forceShow = cacheRequest.forceShow;
        String sceneId = cacheRequest.getSceneId();
        String posId = cacheRequest.getPosId();
        AdLoader fallbackLoader = cacheRequest.fallbackLoader;
        boolean checkLoader = cacheRequest.checkLoader();
        AdLoader[] loaderCacheItems = new AdLoader[2];
        if (!cachePool.containsKey(poolKey)) {
            return loaderCacheItems;
        }

        NavigableSet<CacheItem> sortSet = cachePool.get(poolKey);
        if (sortSet == null || sortSet.isEmpty()) {
            return loaderCacheItems;
        }


        // Purged before scanning, as in acquire. Unlike acquire, this loop has no scene filter and
        // does not hold back main-pool loaders.
        removeExpired(sortSet);
        if (sortSet.isEmpty()) {
            return loaderCacheItems;
        }

        Iterator<CacheItem> iterator = sortSet.iterator();
        int count = 0;
        LogStrings.decode("");
        CacheItem sourceItem = null;
        AdLoader loader;
        CacheItem item;
        while (iterator.hasNext()) {
            // Collection stops after two loaders; later items are left in the pool untouched.
            if (count >= 2) {
                break;
            }
            LogStrings.decode("");
            item = iterator.next();
            loader = item.loader;

            // 过期广告直接丢弃
            if (item.isExpired()) {
                // Expired items get a loss notice with no winner but, unlike in acquire, no cache
                // result report.
                if (DebugSwitch.isDebug()) {
                    if (forceShow) {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    } else {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    }
                }

                iterator.remove();
                notifyBiddingLoss(loader, null);
                continue;
            }
            // Transferred items are removed silently, without a report or loss notice.
            if (loader.isHasTransferShow()) {
                if (DebugSwitch.isDebug()) {
                    if (forceShow) {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    } else {
                        LogStrings.decode("");
                        LogStrings.decode("");
                        loader.getPositionId();
                        LogStrings.decode("");
                        if (loader.getTargetWorker() != null) {
                            loader.getTargetWorker().o0OO0o0();
                        }
                        LogStrings.decode("");
                    }
                }

                iterator.remove();
                continue;
            }
            if (checkLoader && LoaderChecks.isCheckFailed(loader)) {
                LogStrings.decode("");
                LogStrings.decode("");
                loader.getPositionId();
                LogStrings.decode("");
                loader.getPositionType();
                LogStrings.decode("");
                loader.getSessionId();
                LogStrings.decode("");
                // A failing fallback loader is only logged here. Unlike acquire, its check failure
                // is never uploaded later.
                if (fallbackLoader == null || loader != fallbackLoader) {
                    AdStatistics.uploadCheckResult(loader.getStatisticsAdBean(), 1);
                } else {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    loader.getSceneAdId();
                    LogStrings.decode("");
                    loader.getPositionId();
                    LogStrings.decode("");
                }
                continue;
            }

            if (DebugSwitch.isDebug()) {
                if (forceShow) {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    loader.getPositionId();
                    LogStrings.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().o0OO0o0();
                    }
                    LogStrings.decode("");
                } else {
                    LogStrings.decode("");
                    LogStrings.decode("");
                    loader.getPositionId();
                    LogStrings.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().o0OO0o0();
                    }
                    LogStrings.decode("");
                }
            }

            if (DebugSwitch.isDebug()) {
                LogStrings.decode("");
                LogStrings.decode("");
                sortSet.toString();
            }

            loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1d);
            loaderCacheItems[count++] = loader;
            sourceItem = item;
        }
        // When a scene or position id is given, pickBest runs on the last collected item, and the
        // slots are reordered. With two slots of equal eCPM the pick goes first: [A(10), B(10)]
        // with C returned becomes [C, A], and with B returned becomes [B, A]. With unequal eCPMs a
        // pick that is neither slot replaces slot 1: [A(12), B(10)] with C becomes [A, C]. With
        // one slot the pick simply replaces it.
        if (count > 0 && (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(posId))) {
            loader = pickBest(cacheRequest, sourceItem, sortSet).loader;
            if (count == 2) {
                AdLoader loader0 = loaderCacheItems[0];
                AdLoader loader1 = loaderCacheItems[1];
                if (loader == loader0 || loader == loader1) {
                    if (loader0.getEcpmByProperty() == loader1.getEcpmByProperty()) {
                        if (loader1 == loader) {
                            AdLoader temp = loaderCacheItems[0];
                            loaderCacheItems[0] = loaderCacheItems[1];
                            loaderCacheItems[1] = temp;
                        }
                    }
                } else {
                    if (loader0.getEcpmByProperty() == loader1.getEcpmByProperty()) {
                        loaderCacheItems[0] = loader;
                        loaderCacheItems[1] = loader0;
                    } else {
                        loaderCacheItems[1] = loader;
                    }
                }
            } else {
                loaderCacheItems[0] = loader;
            }
        }
        // Every returned loader is marked as held unless the show is forced, matching acquire.
        if (!forceShow) {
            for (int i = 0; i < loaderCacheItems.length; i++) {
                loader = loaderCacheItems[i];
                if (loader != null) {
                    loader.addCacheQuoteCount();
                }
            }
        }
        return loaderCacheItems;
    }

}
