package unnamed;

/**
 * The hidden strings pass through here; they are kept as they are given.
 */
public final class StringResolver {
    public static String resolve(String text) {
        return text;
    }
}
