package unnamed;

/**
 * Holds the junk-rule database, opened by the Application at start.
 */
public final class DbHolder {
    public static final DbHolder INSTANCE = new DbHolder();

    public DbStore store;
}
