package unnamed;

/**
 * The settings an AdCacheManager is made with.
 */
public class AdCacheConfig {
}
