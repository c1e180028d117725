package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * Logs a warning with the id it concerns.
 */
public final class ArgChecks {
    public static void reportWarning(String message, String id) {
        LogUtils.w(message + " " + id);
    }
}
