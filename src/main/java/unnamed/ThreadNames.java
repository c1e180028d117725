package unnamed;

/**
 * Names threads after the class that starts them.
 */
public final class ThreadNames {
    public static String makeThreadName(String name, String owner) {
        return name + owner;
    }
}
