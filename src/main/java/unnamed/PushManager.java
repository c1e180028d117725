package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.util.Timer;

/**
 * Checks for pushes on a schedule: a Timer, or an alarm of its AlarmScheduler.
 */
public final class PushManager {
    public static Timer timer;
    public static AlarmScheduler alarmScheduler;
    /** When pushes were last checked, in epoch milliseconds. */
    public static volatile long lastCheckTime;

    public static String getTag() {
        return "PushManager";
    }

    public static void log(String message) {
        LogUtils.i(message);
    }

    public static void checkPush() {
        lastCheckTime = System.currentTimeMillis();
        log(getTag() + " push check");
    }
}
