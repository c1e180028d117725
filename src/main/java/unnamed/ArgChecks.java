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

    /**
     * A parameter declared non-null must not be null.
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void reportWarning(String message, String id) {
        LogUtils.w(message + " " + id);
    }
}
