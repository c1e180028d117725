package unnamed;

import android.text.TextUtils;

/**
 * The ad cache settings of the SDK's config.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    /** The most main-pool ads a pool keeps; below 1, 3 are kept. */
    public int maxCacheCount;
    /** Pooling: main-pool ads are handed out only as a fallback. */
    public boolean poolEnabled;
    /** Scene positions take the ads of their own scene or position. */
    public boolean sessionByScene;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPoolEnabled() {
        return poolEnabled;
    }

    public boolean isSessionBySceneEnabled(String sceneId) {
        return sessionByScene && !TextUtils.isEmpty(sceneId);
    }
}
