package unnamed;

import android.os.Looper;

/**
 * Holds the app's main dispatcher: the main looper's.
 */
public final class MainDispatcherHolder {
    public static final MainDispatcherBase dispatcher = new LooperDispatcher(Looper.getMainLooper());
}
