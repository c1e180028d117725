package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports what the cache pool did with a cached ad.
 */
public final class AdStatistics {
    /**
     * A cached ad left the pool: type 1 when it expired, 2 when it was shown elsewhere.
     */
    public static void uploadCacheResult(StatisticsAdBean bean, String poolKey, int type, String positionId) {
        upload("ad_cache_result", bean, "pool_key", poolKey, "type", type, "position_id", positionId);
    }

    /**
     * A cached ad's check before it is handed out: 1 when it failed.
     */
    public static void uploadCheckResult(StatisticsAdBean bean, int result) {
        upload("ad_check_result", bean, "result", result);
    }

    private static void upload(String event, StatisticsAdBean bean, Object... pairs) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                properties.put((String) pairs[i], pairs[i + 1]);
            }
            properties.put("pool", bean.cachePoolStrWhenAdShow);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        StatisticsManager.getInstance().execUpload(AppHolder.Holder.INSTANCE.context, event, properties);
    }
}
