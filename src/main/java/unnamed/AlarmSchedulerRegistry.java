/*
 * Lazily creates one process-wide instance on the first getInstance call and keeps the application
 * context rather than the caller's. Later calls ignore their context argument.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Keeps one AlarmScheduler per alarm type, named after the package and the type.
 */
public final class AlarmSchedulerRegistry {
    public static final String NAME_SEPARATOR = ".";
    private static AlarmSchedulerRegistry instance;

    public final Context context;
    public final HashMap<String, AlarmScheduler> schedulers = new HashMap<>();

    private AlarmSchedulerRegistry(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized AlarmSchedulerRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmSchedulerRegistry(context.getApplicationContext());
        }
        return instance;
    }
}
