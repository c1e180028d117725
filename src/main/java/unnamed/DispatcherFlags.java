package unnamed;

/**
 * The dispatchers' settings: the shared scheduler is used unless the system property
 * kotlinx.coroutines.scheduler is "off".
 */
public final class DispatcherFlags {
    public static final boolean useScheduler = !"off".equals(System.getProperty("kotlinx.coroutines.scheduler"));
}
