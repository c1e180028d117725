package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Times the steps of a scan by name and logs how long each took.
 */
public final class EventTracker {
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final EventTracker INSTANCE = new EventTracker();
    }

    public void start(String event) {
        starts.put(event, System.currentTimeMillis());
    }

    public void end(String event) {
        Long start = starts.remove(event);
        if (start != null) {
            LogUtils.i(event + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
