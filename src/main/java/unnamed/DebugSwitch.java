package unnamed;

/**
 * The ad SDK's debug switch.
 */
public final class DebugSwitch {
    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
