/*
 * Picks one cached ad per position type from two cache pools: each cached item runs through a
 * chain of filters, and the per-pool picks are then merged. The constructor builds the chain so
 * that TransferShowFilter asks PositionFrequencyFilter first, which asks ExpireFilter first. An
 * item is therefore checked for age, then against its position's price floor, then for a transfer
 * show, and once one check rejects, the later ones are skipped. MergingStrategy runs
 * CommonStrategy and then HighEcpmStrategy with the same filter and flag, and keeps the higher
 * eCPM for each position type. In used mode it also drops picks already marked used. The expiry
 * and price filters read the frequency config from AdConfigHolder on every call, so a changed
 * config takes effect at the next selection.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds the one filter chain and the one merged strategy built at construction; callers pass
 * filter to strategy.select to get a position-type-to-item map.
 */
public class AdCacheManager {

    public static final String TAG = TextCodec.decode("");

    public final AdCacheConfig config;
    public final CacheFilter filter;
    public final SelectionStrategy strategy;

    /**
     * The order here is the evaluation order, innermost first: ExpireFilter runs first because
     * PositionFrequencyFilter consults it before its own check, and TransferShowFilter consults
     * PositionFrequencyFilter before its own. The strategy order also matters: common picks are
     * seen before high-eCPM picks, and on equal eCPM that earlier pick is kept in used mode.
     */
    public AdCacheManager(AdCacheConfig config) {
        this.config = config;
        CacheFilter a = new ExpireFilter(null);
        CacheFilter b = new PositionFrequencyFilter(a);
        this.filter = new TransferShowFilter(b);
        CommonStrategy common = new CommonStrategy();
        HighEcpmStrategy highEcpm = new HighEcpmStrategy();
        this.strategy = new MergingStrategy(new SelectionStrategy[]{common, highEcpm});
    }

    // Merges the picks of all strategies per position type, preferring the higher eCPM.
    public static final class MergingStrategy implements SelectionStrategy {
        /**
         * Fixed-size list backed by the constructor's array; its iteration order decides which
         * strategy's item counts as "old" when two picks share a position type.
         */
        public final List<SelectionStrategy> strategies;

        private MergingStrategy(SelectionStrategy[] strategies) {
            this.strategies = Arrays.asList(strategies);
        }

        @Override
        public HashMap<Integer, CacheItem> select(CacheFilter filter, boolean used) {
            // Keys are position types as returned by the loaders; each key ends up with at most
            // one item.
            HashMap<Integer, CacheItem> result = new HashMap<>();
            for (SelectionStrategy strategy : strategies) {
                HashMap<Integer, CacheItem> items = strategy.select(filter, used);
                if (items != null) {
                    for (Map.Entry<Integer, CacheItem> newEntry : items.entrySet()) {
                        Integer newKey = newEntry.getKey();
                        CacheItem newItem = newEntry.getValue();
                        // The first strategy to offer a position type claims it; later strategies
                        // can only displace it by the rules below.
                        if (!result.containsKey(newKey)) {
                            result.put(newKey, newItem);
                        } else {
                            CacheItem oldCacheItem = result.get(newKey);
                            // Only the old side is null-guarded, and a missing old loader counts
                            // as eCPM 0; the new item and its loader must be non-null or getEcpm
                            // throws.
                            double oldEcpm = oldCacheItem != null && oldCacheItem.loader != null
                                    ? oldCacheItem.loader.getEcpm() : 0;

                            // Worked example: common offers type 1 at eCPM 12.0 and high-eCPM
                            // offers type 1 at 15.0, so compare gives a positive result and the
                            // 15.0 item replaces the 12.0 one; at 9.0 the 12.0 item stays.
                            int ecpmResult = Double.compare(newItem.loader.getEcpm(), oldEcpm);
                            if (ecpmResult > 0) {
                                result.put(newKey, newItem);
                            } else if (ecpmResult == 0) {
                                if (used) {
                                    // the earlier strategy's item is kept and marked used if either one was used
                                    if (oldCacheItem.isUsed() || newItem.isUsed()) {
                                        // This writes to the shared cached item itself, not a copy
                                        // in the map, so the mark persists in the pool after this
                                        // call; it also makes the removal pass below drop this
                                        // position type.
                                        oldCacheItem.used = true;
                                    }
                                } else {
                                    // same eCPM: take the item with the later cache time
                                    if (oldCacheItem.getCacheTime() < newItem.getCacheTime()) {
                                        result.put(newKey, newItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // In used mode the strategies put a used item into their map on purpose, and a used
            // item also wins ties above; this pass then removes every such position type entirely,
            // even if another pool had an unused candidate for it.
            if (used) {
                if (result.size() > 0) {
                    // Keys are collected first and removed afterwards, so the entry-set iterator
                    // is never invalidated by removal during iteration.
                    ArrayList<Integer> removePlanTypeList = new ArrayList<>();
                    Iterator<Map.Entry<Integer, CacheItem>> entryIt = result.entrySet().iterator();
                    while (entryIt.hasNext()) {
                        Map.Entry<Integer, CacheItem> entry = entryIt.next();
                        if (entry.getValue().isUsed()) {
                            removePlanTypeList.add(entry.getKey());
                        }
                    }

                    // 兜底移除已使用
                    if (removePlanTypeList.size() > 0) {
                        for (Integer newKey : removePlanTypeList) {
                            CacheItem newItem = result.remove(newKey);
                            if (newItem != null) {
                                AdLoader loader = newItem.loader;
                                // Chooses a pool label by checking the share-pool flag first, then
                                // the high-eCPM flag, with a third branch for anything else; only
                                // the first true flag counts.
                                String type = TextCodec.decode(loader.isAdCodeSharePoolCache() ? ""
                                        : loader.isHighEcpmPoolCache() ? ""
                                        : "");
                                StringBuilderFactory.create("")
                                        .append(TextCodec.decode("")).append(type)
                                        .append(TextCodec.decode(""))
                                        .append(newKey).append(TextCodec.decode(""))
                                        .append(loader.getSceneAdId()).append(TextCodec.decode(""))
                                        .append(loader.getPositionId())
                                        .append(TextCodec.decode("")).append(loader.getEcpm())
                                        .append(TextCodec.decode(""))
                                        .toString();
                            }
                        }
                    }
                }
            }

            // Reads every surviving pick with its pool, position type, ad id, position id and
            // eCPM; the map returned below is left unchanged by this pass.
            if (result.size() > 0) {
                Iterator<Integer> keyIt = result.keySet().iterator();
                while (keyIt.hasNext()) {
                    Integer key = keyIt.next();
                    CacheItem item = result.get(key);
                    AdLoader loader = item != null ? item.loader : null;
                    if (loader != null) {
                        String type = TextCodec.decode(loader.isAdCodeSharePoolCache() ? ""
                                : loader.isHighEcpmPoolCache() ? ""
                                : "");
                        String message = TextCodec.decode("") + type
                                + TextCodec.decode("") + key
                                + TextCodec.decode("") + loader.getSceneAdId()
                                + TextCodec.decode("") + loader.getPositionId()
                                + TextCodec.decode("") + loader.getEcpm();
                    }
                }
            } else {
                TextCodec.decode("");
            }
            return result;
        }
    }

    public static final class HighEcpmStrategy implements SelectionStrategy {

        private HighEcpmStrategy() {
        }

        @Override
        public HashMap<Integer, CacheItem> select(CacheFilter filter, boolean used) {
            // The cast throws ClassCastException if the tertiary pool is not a HighEcpmCachePool;
            // each element is one sorted set of cached items.
            Collection<? extends SortedSet<CacheItem>> high =
                    ((HighEcpmCachePool) AdPoolManager.getTertiaryStrategy()).getCaches();
            // An empty collection is not an error: the loop below simply runs zero times and an
            // empty map is returned.
            if (high.size() == 0) {
                TextCodec.decode("");
                TextCodec.decode("");
            }

            HashMap<Integer, CacheItem> result = new HashMap<>();
            Iterator<? extends SortedSet<CacheItem>> setIt = high.iterator();

            // Items are visited in each set's sort order, so the first one that passes the filter
            // is the one considered; rejected items are skipped until one passes or the set ends.
            while (setIt.hasNext()) {
                // only the first accepted item of each sorted set is considered
                for (CacheItem cacheItem : setIt.next()) {
                    if (filter.accept(cacheItem)) {
                        AdLoader loader = cacheItem.loader;
                        int positionType = loader.getPositionType();
                        // In used mode a used item overwrites whatever an earlier set chose for
                        // the same position type, so the merge later drops that type; e.g. set A's
                        // unused type-3 item followed by set B's used type-3 item leaves type 3
                        // marked used.
                        if (used && cacheItem.isUsed()) {
                            TextCodec.decode("");
                            TextCodec.decode("");
                            loader.getPositionType();
                            TextCodec.decode("");
                            loader.getPositionId();
                            TextCodec.decode("");
                            loader.getEcpm();
                            TextCodec.decode("");
                            result.put(positionType, cacheItem);
                            break;
                        }

                        // Otherwise the first set to supply a position type keeps it; a later
                        // set's item for the same type is ignored, whatever its eCPM.
                        CacheItem oldCacheItem = result.get(positionType);
                        if (oldCacheItem == null) {
                            TextCodec.decode("");
                            TextCodec.decode("");
                            loader.getPositionType();
                            TextCodec.decode("");
                            loader.getPositionId();
                            TextCodec.decode("");
                            loader.getEcpm();
                            result.put(positionType, cacheItem);
                        }
                        // Ends this set after its first accepted item, whether or not that item
                        // was stored.
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    CacheItem item = result.get(key);
                    AdLoader loader = null;
                    if (item != null) {
                        loader = item.loader;
                    }
                    if (loader != null) {
                        StringBuilderFactory.create("")
                                .append(TextCodec.decode(""))
                                .append(key).append(TextCodec.decode(""))
                                .append(loader.getPositionId()).append(TextCodec.decode(""))
                                .append(loader.getEcpm()).toString();
                    }
                }
            } else {
                TextCodec.decode("");
                TextCodec.decode("");
            }

            return result;
        }
    }

    public static final class CommonStrategy implements SelectionStrategy {

        private CommonStrategy() {
        }

        @Override
        public HashMap<Integer, CacheItem> select(CacheFilter filter, boolean used) {
            Collection<? extends SortedSet<CacheItem>> common =
                    ((CommonCachePool) AdPoolManager.SourceHolder.getPrimary()).getCaches();
            if (common.size() == 0) {
                TextCodec.decode("");
                TextCodec.decode("");
            }

            HashMap<Integer, CacheItem> result = new HashMap<>();
            Iterator<? extends SortedSet<CacheItem>> setIt = common.iterator();

            // Each sorted set contributes at most its first filter-accepted item, in the set's own
            // order.
            while (setIt.hasNext()) {
                // only the first accepted item of each sorted set is considered
                for (CacheItem cacheItem : setIt.next()) {
                    if (filter.accept(cacheItem)) {
                        AdLoader loader = cacheItem.loader;
                        int positionType = loader.getPositionType();

                        // With the flag on, a used item replaces any earlier pick for its position
                        // type so that MergingStrategy can remove that type.
                        if (used && cacheItem.isUsed()) {
                            TextCodec.decode("");
                            TextCodec.decode("");
                            loader.getPositionType();
                            TextCodec.decode("");
                            loader.getPositionId();
                            TextCodec.decode("");
                            loader.getEcpm();
                            TextCodec.decode("");
                            result.put(positionType, cacheItem);
                            break;
                        }

                        // First set wins for a given position type; later sets cannot raise the
                        // eCPM here, only the merge compares eCPMs.
                        CacheItem oldCacheItem = result.get(positionType);
                        if (oldCacheItem == null) {
                            TextCodec.decode("");
                            TextCodec.decode("");
                            loader.getPositionType();
                            TextCodec.decode("");
                            loader.getPositionId();
                            TextCodec.decode("");
                            loader.getEcpm();
                            result.put(positionType, cacheItem);
                        }
                        // Stops scanning this set after the first accepted item, stored or not.
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                for (Integer key : result.keySet()) {
                    CacheItem item = result.get(key);
                    AdLoader loader = null;
                    if (item != null) {
                        loader = item.loader;
                    }
                    if (loader != null) {
                        StringBuilderFactory.create("")
                                .append(TextCodec.decode(""))
                                .append(key).append(TextCodec.decode(""))
                                .append(loader.getPositionId()).append(TextCodec.decode(""))
                                .append(loader.getEcpm()).toString();
                    }
                }
            } else {
                TextCodec.decode("");
                TextCodec.decode("");
            }

            return result;
        }
    }

    public interface SelectionStrategy {

        /**
         * Returns a map from position type to the chosen item; the flag switches on used-item
         * handling, where used items are reported so the caller can exclude them.
         */
        HashMap<Integer, CacheItem> select(CacheFilter filter, boolean checkUsed);

    }

    public static final class PositionFrequencyFilter extends BaseCacheFilter {

        /**
         * The next filter is consulted before this one and must accept first.
         */
        public PositionFrequencyFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheItem cacheItem) {
            boolean accept = false;
            // If the next filter rejects, this method returns false without reading the config.
            if (next == null || next.accept(cacheItem)) {
                AdLoader loader = cacheItem.loader;
                int positionType = loader.getPositionType();
                double cpm = loader.getEcpm();

                // Stays null when no frequency config is loaded, which leads to rejection below.
                List<GlobalConfigBean.oOOooo0o> adPositionPriceConfigs = null;
                if (getAdFrequencyConfig() != null) {
                    adPositionPriceConfigs = getAdFrequencyConfig().OOOOOO0;
                }
                boolean hasControlCpm = false;
                if (adPositionPriceConfigs != null) {
                    for (GlobalConfigBean.oOOooo0o config : adPositionPriceConfigs) {
                        // Only the first config entry whose oOO0OOo equals the item's position
                        // type is used; later entries for the same type are ignored because of the
                        // break.
                        if (positionType == config.oOO0OOo) {
                            hasControlCpm = true;

                            // Inclusive floor: with ooOo0OOo at 10.0, an eCPM of 10.0 passes and
                            // 8.0 is rejected.
                            accept = cpm >= config.ooOo0OOo;
                            StringBuilderFactory.create("")
                                    .append(TextCodec.decode(""))
                                    .append(positionType)
                                    .append(TextCodec.decode(""))
                                    .append(loader.getPositionId())
                                    .append(TextCodec.decode("")).append(cpm)
                                    .append(TextCodec.decode(""))
                                    .append(config.ooOo0OOo).append(TextCodec.decode(""))
                                    .append(TextCodec.decode(accept ? "" : ""))
                                    .toString();
                            break;
                        }
                    }
                }

                // a position type without a price config is rejected
                if (!hasControlCpm) {
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode("");
                    loader.getPositionId();
                    TextCodec.decode("");
                    TextCodec.decode("");
                }
            }

            return accept;
        }
    }

    public static final class ExpireFilter extends BaseCacheFilter {

        /**
         * Whatever is passed in, the constructor stores null as next, so within this class the age
         * check is the whole decision.
         */
        public ExpireFilter(CacheFilter next) {
            super(null);
        }

        @Override
        public boolean accept(CacheItem cacheItem) {
            boolean result = false;
            if (next == null || next.accept(cacheItem)) {
                // Falls back to 10 minutes when no frequency config is loaded; a configured value
                // of 0 makes every item fail the age check below.
                int expireMinute = getAdFrequencyConfig() != null ? getAdFrequencyConfig().oooOoOO0 : 10;

                long adCacheTimeMillis = cacheItem.getCacheTime();
                // Cache time must be on the elapsedRealtime clock (milliseconds since boot) for
                // this difference to be an age; wall-clock times would give meaningless durations.
                long duration = SystemClock.elapsedRealtime() - adCacheTimeMillis;

                cacheItem.loader.getPositionType();
                cacheItem.loader.getPositionId();

                // An item already flagged expired is rejected whatever its age, and result stays
                // false.
                if (cacheItem.isExpired()) {
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode("");
                    long seconds = duration / 1000L;
                    TextCodec.decode("");
                } else {
                    boolean accept = true;
                    // The long literal makes the multiplication 64-bit; with 10 minutes the limit
                    // is 600000 ms, so an item 599999 ms old passes and one 600000 ms old is
                    // rejected.
                    if (duration >= expireMinute * 60000L) {
                        accept = false;
                    }
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode("");
                    long seconds = duration / 1000L;
                    TextCodec.decode("");
                    TextCodec.decode("");
                    TextCodec.decode(accept ? "" : "");
                    result = accept;
                }
            }

            return result;
        }
    }

    public static final class TransferShowFilter extends BaseCacheFilter {

        public TransferShowFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheItem cacheItem) {
            // The rest of the chain runs first; if it rejects, the transfer-show flag is never
            // read.
            boolean accept = next == null || next.accept(cacheItem);
            if (accept) {
                // Items whose loader has already had a transfer show are rejected.
                accept = !cacheItem.loader.isHasTransferShow();
                TextCodec.decode("");
                TextCodec.decode("");
                cacheItem.loader.getPositionType();
                TextCodec.decode("");
                cacheItem.loader.getPositionId();
                TextCodec.decode("");
                cacheItem.loader.isHasTransferShow();
                TextCodec.decode("");
                TextCodec.decode(accept ? "" : "");
            }

            return accept;
        }
    }

    /**
     * Filters are chained through next; each subclass decides whether to ask next before its own
     * test.
     */
    public abstract static class BaseCacheFilter implements CacheFilter {
        /**
         * Public and non-final, so the chain can be relinked after construction; null means this
         * filter ends the chain.
         */
        public CacheFilter next;

        public BaseCacheFilter(CacheFilter next) {
            this.next = next;
        }

        /**
         * Calls AdConfigHolder.getConfig twice, first for the null check and then for the field,
         * and returns null when no config is loaded; callers must handle that null.
         */
        public GlobalConfigBean.oOO0OOo getAdFrequencyConfig() {
            return AdConfigHolder.getConfig() != null ? AdConfigHolder.getConfig().adFrequencyConfig : null;
        }
    }

    public interface CacheFilter {

        /**
         * Returns true when the item may be offered for selection; implementations here read the
         * item's loader without a null check, so the item and its loader must be non-null.
         */
        boolean accept(CacheItem cacheItem);

    }

}
