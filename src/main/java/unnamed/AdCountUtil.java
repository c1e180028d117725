package unnamed;

/**
 * Counts the ads loaded since the app started.
 */
public final class AdCountUtil {
    private static int loadCount;

    public static int getLoadCount() {
        return loadCount;
    }

    public static void setLoadCount(int count) {
        loadCount = count;
    }
}
