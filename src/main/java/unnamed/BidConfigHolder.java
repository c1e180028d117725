package unnamed;

/**
 * Holds the bidding config once it is fetched.
 */
public final class BidConfigHolder {
    public static BidConfig config;

    public static final class BidConfig {
        /** Minutes a top-priority bid ad stays cached. */
        public long bidCacheTimeMinute;
    }

    public static BidConfig getConfig() {
        return config;
    }
}
