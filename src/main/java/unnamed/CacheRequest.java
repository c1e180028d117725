package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * What a caller asks the cache pool for: the pool's key, the scene and position it shows in, and
 * how the ads handed out are checked.
 */
public class CacheRequest {
    public final String poolKey;
    public final String sceneId;
    public final String posId;
    /** Shown at once: the ads handed out are not counted as quoted. */
    public boolean forceShow;
    /** Each ad handed out must pass LoaderChecks. */
    public boolean checkLoader;
    /** The ad the caller falls back to, whose failed check is not reported. */
    public AdLoader fallbackLoader;
    /** Main-pool ads may be handed out though pooling is on. */
    public boolean noPoolFallback;

    public CacheRequest(String poolKey, String sceneId, String posId) {
        this.poolKey = poolKey;
        this.sceneId = sceneId;
        this.posId = posId;
    }

    public String getPoolKey() {
        return poolKey;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPosId() {
        return posId;
    }

    public boolean checkLoader() {
        return checkLoader;
    }
}
