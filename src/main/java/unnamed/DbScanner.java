package unnamed;

/**
 * The scan of the junk-rule database, made once by the first scan that reads it.
 */
public final class DbScanner {
    public static volatile DbScanner instance;
}
