package unnamed;

/**
 * The hidden strings pass through here; they are kept as they are given.
 */
public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
