/*
 * Tests the ad cache pools through AdPoolManager. The primary pool and the tertiary strategy are
 * shared statics, so reset() empties both and restores the config flags before each test. Tests
 * put AdLoaders made by loader() into keyed pools. They then check the order handed out, trimming,
 * CacheItem order and expiry, and the dropping and reporting of expired or shown ads. They also
 * check scene matching and the per-position-type pick of AdCacheManager's strategy. Events are
 * read back from StatisticsManager's pending list.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPoolManagerTest {
    /**
     * The casts throw when the test instance is built if the holders return other pool types.
     */
    final CommonCachePool common = (CommonCachePool) AdPoolManager.SourceHolder.getPrimary();
    final HighEcpmCachePool high = (HighEcpmCachePool) AdPoolManager.getTertiaryStrategy();

    @Before
    public void reset() {
        common.cachePool.clear();
        high.cachePool.clear();
        // Tests that trim the pool switch these back on themselves.
        AdConfig.getInstance().maxCacheCount = 0;
        AdConfig.getInstance().poolEnabled = false;
        AdConfig.getInstance().sessionByScene = false;
        AdConfigHolder.config = null;
        StatisticsManager.getInstance().pending.clear();
    }

    static AdLoader loader(String position, double ecpm, int priority) {
        AdLoader loader = new AdLoader();
        loader.positionId = position;
        loader.ecpm = ecpm;
        loader.priorityS = priority;
        // Long enough that advancing the clock 11 minutes expires none of these loaders, while a
        // value of 1 expires within 2 minutes.
        loader.cacheExpireTime = 30;
        loader.adCodeSharePoolCache = priority > 0;
        return loader;
    }

    List<String> positions(AdPoolManager pool, String key) {
        List<String> positions = new ArrayList<>();
        // getCachedAds gives the items in the pool's order, so the list shows the ranking.
        for (CacheItem item : pool.getCachedAds(key)) {
            positions.add(item.loader.getPositionId());
        }
        return positions;
    }

    List<String> events(String name) throws Exception {
        List<String> found = new ArrayList<>();
        for (JSONObject event : StatisticsManager.getInstance().pending) {
            if (name.equals(event.getString("event"))) {
                // Properties are compared as JSON strings, so key order matters in the expected
                // values.
                found.add(event.getJSONObject("properties").toString());
            }
        }
        return found;
    }

    @Test
    public void putThenAcquireGivesTheBest() {
        AdLoader low = loader("low", 5, 1);
        AdLoader best = loader("best", 9, 1);
        best.sessionId = "s1";
        common.putToCache("k", low);
        common.putToCache("k", best);

        // Higher eCPM comes first: best at 9 ahead of low at 5.
        assertEquals(Arrays.asList("best", "low"), positions(common, "k"));
        assertTrue(common.hasAvailable("k", null, null, false));
        assertSame(best, common.findBySession("k", "s1", 0));
        // With 1 as the last argument no loader is returned, though best still holds session s1.
        assertNull(common.findBySession("k", "s1", 1));
        // The key followed by the position ids in pool order: "k" + "best" + "low".
        assertEquals("kbestlow", common.describePool("k"));
        // acquire hands out best and counts it in cacheQuoteCount but leaves it in the pool, as
        // acquireAll next still returns both.
        assertSame(best, common.acquire(new CacheRequest("k", null, null)));
        assertEquals(1, best.cacheQuoteCount);
        assertArrayEquals(new AdLoader[]{best, low}, common.acquireAll(new CacheRequest("k", null, null)));

        common.removeFromCache("k", best);
        assertEquals(Arrays.asList("low"), positions(common, "k"));
        // The added loader at 7 is placed by rank, ahead of low at 5.
        common.addToPool("k", new java.util.HashSet<>(Arrays.asList(CacheItem.create(loader("added", 7, 1)))), null);
        assertEquals(Arrays.asList("added", "low"), positions(common, "k"));
        // An unknown key gives null.
        assertNull(common.acquire(new CacheRequest("none", null, null)));
    }

    @Test
    public void trimKeepsTheMaximumOfMainPoolAdsAndThoseInUse() {
        // At most two ads per key, with the pool switched on.
        AdConfig.getInstance().maxCacheCount = 2;
        AdConfig.getInstance().poolEnabled = true;
        // held sits in its worker's used loaders, so it counts as in use.
        AdLoader held = loader("held", 1, 0);
        held.showCacheAdWorker = new AdWorker(null, null);
        held.showCacheAdWorker.usedLoaders.add(held);
        // A bidding loader with a target worker.
        AdLoader loser = loader("lost", 2, 0);
        loser.targetWorker = new AdWorker(null, null);
        loser.biddingMode = true;
        AdLoader top = loader("top", 4, 0);
        common.putToCache("k", held);
        common.putToCache("k", loser);
        common.putToCache("k", loader("three", 3, 0));
        common.putToCache("k", top);

        // After four puts, top (4) and three (3) are kept by eCPM. lost (2) is dropped though it
        // ranks above held (1), which stays because it is in use, so three ads remain despite the
        // limit of 2.
        assertEquals(Arrays.asList("top", "three", "held"), positions(common, "k"));
        // The dropped bidding loader records top as the winner it lost to.
        assertSame(top, loser.biddingLossWinner);
    }

    @Test
    public void orderAndExpiry() {
        CacheItem shared = CacheItem.create(loader("a", 9, 1));
        // Shared loaders: a at 9 sorts before b at 5.
        assertTrue(shared.compareWith(CacheItem.create(loader("b", 5, 1))) < 0);
        AdLoader lowPriority = loader("c", 1, 3);
        lowPriority.adCodeSharePoolCache = false;
        AdLoader highPriority = loader("d", 1, 2);
        highPriority.adCodeSharePoolCache = false;
        // Non-shared loaders of equal eCPM: priority 2 sorts before priority 3.
        assertTrue(CacheItem.create(lowPriority).compareWith(CacheItem.create(highPriority)) > 0);
        highPriority.priorityS = 3;
        highPriority.weightL = 1;
        // With priority equal at 3, the loader with weightL 1 now sorts after the one with weight
        // 0.
        assertTrue(CacheItem.create(lowPriority).compareWith(CacheItem.create(highPriority)) < 0);
        // top, with priority 0 and eCPM 2, sorts ahead of c, with priority 3 and eCPM 1.
        assertTrue(CacheItem.create(loader("top", 2, 0)).compareWith(CacheItem.create(lowPriority)) < 0);

        AdLoader soon = loader("soon", 1, 0);
        soon.cacheExpireTime = 1;
        CacheItem item = CacheItem.create(soon);
        // Robolectric's clock moves two minutes, past a lifetime of 1.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertTrue(item.isExpired());
        AdConfigCenter.getInstance().bidCacheTimeEnabled = true;
        BidConfigHolder.config = new BidConfigHolder.BidConfig();
        BidConfigHolder.config.bidCacheTimeMinute = 5;
        // With bid cache time on and 5 set in the bid config, the same item is no longer expired
        // two minutes in.
        assertFalse(item.isExpired());
        // The config center is a shared singleton, so the flag is reset.
        AdConfigCenter.getInstance().bidCacheTimeEnabled = false;
    }

    @Test
    public void expiredAndTransferShownAdsAreDroppedAndReported() throws Exception {
        AdLoader expiring = loader("expiring", 9, 1);
        expiring.cacheExpireTime = 1;
        AdLoader shown = loader("shown", 5, 1);
        common.putToCache("k", expiring);
        common.putToCache("k", shown);
        // Marked as shown only after it was cached.
        shown.hasTransferShow = true;
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));

        // Both ads are dropped on this acquire, expiring by time and shown for its transfer show,
        // so nothing is left to hand out.
        assertNull(common.acquire(new CacheRequest("k", null, null)));
        assertTrue(common.getCachedAds("k").isEmpty());
        // Each drop is reported once, in pool order: type 1 for the expired ad, type 2 for the
        // shown one.
        assertEquals(Arrays.asList("{\"type\":1,\"position_id\":\"expiring\"}", "{\"type\":2,\"position_id\":\"shown\"}"),
                events("ad_cache_result"));
    }

    @Test
    public void sceneMatchAndCheckFailedFallback() throws Exception {
        AdLoader other = loader("other", 5, 1);
        other.sceneAdId = "s1";
        common.putToCache("k", other);
        // One second later, so scene is cached after other; both have eCPM 5.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AdLoader scene = loader("scene", 5, 1);
        scene.sceneAdId = "s2";
        scene.targetWorker = new AdWorker(null, null);
        common.putToCache("k", scene);

        // among equal eCPM the asked scene comes first
        assertSame(scene, common.acquire(new CacheRequest("k", "s2", null)));
        AdConfig.getInstance().sessionByScene = true;
        // With sessionByScene on, asking for s1 gives other, though scene was handed out first
        // before.
        assertSame(other, common.acquire(new CacheRequest("k", "s1", null)));
        // No cached ad has scene s3, so with the last flag set none counts as available.
        assertFalse(common.hasAvailable("k", "s3", null, true));

        // the first ad has no worker to show it: it is reported and the next one is handed out
        AdConfig.getInstance().sessionByScene = false;
        CacheRequest checked = new CacheRequest("k", null, null);
        checked.checkLoader = true;
        assertSame(scene, common.acquire(checked));
        // The single failed check is reported once, with result 1.
        assertEquals(Arrays.asList("{\"result\":1}"), events("ad_check_result"));
    }

    /**
     * Builds a frequency-config entry that pairs a position type with an eCPM value.
     */
    static GlobalConfigBean.oOOooo0o floor(int positionType, double ecpm) {
        GlobalConfigBean.oOOooo0o floor = new GlobalConfigBean.oOOooo0o();
        floor.oOO0OOo = positionType;
        floor.ooOo0OOo = ecpm;
        return floor;
    }

    /**
     * Caches a loader whose position id equals its key.
     */
    AdLoader put(AdPoolManager pool, String key, int positionType, double ecpm) {
        AdLoader loader = loader(key, ecpm, 1);
        loader.positionType = positionType;
        pool.putToCache(key, loader);
        return loader;
    }

    @Test
    public void selectKeepsOnePerPositionTypeWithTheHigherEcpm() {
        AdConfigHolder.config = new GlobalConfigBean();
        AdConfigHolder.config.adFrequencyConfig = new GlobalConfigBean.oOO0OOo();
        // Entries for position types 7 (1), 9 (4) and 12 (1); type 11 has none.
        AdConfigHolder.config.adFrequencyConfig.OOOOOO0 = Arrays.asList(floor(7, 1), floor(9, 4), floor(12, 1));
        AdConfigHolder.config.adFrequencyConfig.oooOoOO0 = 10;
        put(common, "c7", 7, 5);
        put(common, "c9", 9, 3);
        put(common, "c11", 11, 9);
        AdLoader best = put(high, "h7", 7, 8);
        put(high, "h12", 12, 9).hasTransferShow = true;
        AdCacheManager manager = new AdCacheManager(new AdCacheConfig());

        // The expected pick leaves out c7 (5, below h7's 8 in type 7), c9 (3, under the 4 set for
        // type 9), c11 (a type without an entry) and h12 (already shown). Only type 7 remains,
        // with h7.
        HashMap<Integer, CacheItem> picked = manager.strategy.select(manager.filter, false);
        assertEquals(1, picked.size());
        assertSame(best, picked.get(7).loader);

        // equal eCPM: a used pick drops the position type when used ones are asked to be left out
        put(common, "c7", 7, 8);
        // Marks the first item listed for key c7 as used.
        common.getCachedAds("c7").iterator().next().used = true;
        assertTrue(manager.strategy.select(manager.filter, true).isEmpty());
        // The same tie still yields type 7 when used ads may be offered.
        assertEquals(1, manager.strategy.select(manager.filter, false).size());

        // past the ten-minute window of the frequency config no ad is offered, though none has expired
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        // 11 minutes is past the 10 set in the frequency config.
        assertTrue(manager.strategy.select(manager.filter, false).isEmpty());
    }
}
