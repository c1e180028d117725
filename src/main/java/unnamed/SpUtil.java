/*
 * Stores and reads long and boolean values in one private shared-preferences file named NAME. The
 * file is opened through the context kept in AppHolder.Holder.INSTANCE, so that context must be
 * set before any call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across restarts, in the app's shared preferences.
 */
public final class SpUtil {
    public static final String NAME = "sp_util";

    private static SharedPreferences prefs() {
        return AppHolder.Holder.INSTANCE.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        // apply() writes to disk in the background, but getBoolean sees the new value at once.
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
