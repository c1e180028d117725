package unnamed;

import android.content.Context;

/**
 * Holds the application context, set once by the Application at start.
 */
public final class AppHolder {
    public Context context;

    public static final class Holder {
        public static final AppHolder INSTANCE = new AppHolder();
    }
}
