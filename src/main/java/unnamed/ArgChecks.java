package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * Checks of arguments and values.
 */
public final class ArgChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void reportWarning(String message, String id) {
        LogUtils.w(message + " " + id);
    }
}
