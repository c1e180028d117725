package unnamed;

/**
 * Names objects in debug output.
 */
public final class DebugStrings {
    public static String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }
}
