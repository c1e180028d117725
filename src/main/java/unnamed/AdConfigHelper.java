package unnamed;

import java.io.File;

/**
 * The ad log's settings.
 */
public final class AdConfigHelper {
    /** Ad log lines are written. */
    public static boolean adLogEnabled;
    /** The key the current ad log entry is written under. */
    public static String logKey = "";

    public static boolean isAdLogEnabled() {
        return adLogEnabled;
    }

    public static String getLogKey() {
        return logKey;
    }

    public static String getLogDir() {
        return new File(AppHolder.Holder.INSTANCE.context.getFilesDir(), "ad_log").getPath();
    }
}
