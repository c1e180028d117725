package unnamed;

/**
 * Switches of the SDK's config.
 */
public final class AdConfigCenter {
    private static final AdConfigCenter INSTANCE = new AdConfigCenter();

    /** Top-priority cached ads expire by the bid cache time. */
    public boolean bidCacheTimeEnabled;

    public static AdConfigCenter getInstance() {
        return INSTANCE;
    }

    public boolean isBidCacheTimeEnabled() {
        return bidCacheTimeEnabled;
    }
}
