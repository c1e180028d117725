package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * The app's build settings.
 */
public final class AppConfig {
    /**
     * True in a debug build, one that can be debugged.
     */
    public static boolean isDebug() {
        return (AppHolder.Holder.INSTANCE.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
