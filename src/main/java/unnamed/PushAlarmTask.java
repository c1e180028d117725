/*
 * Runs once through a shared singleton to prepare device identifiers and then set up a repeating
 * push check. On Android 12 and later it uses a fresh Timer. Otherwise it uses an alarm with id 4.
 * That alarm goes through an AlarmScheduler, which is looked up or created per type and kept in
 * PushManager. Both paths first clear the previous Timer or alarm and then schedule a new one.
 * Running the task again replaces the schedule instead of adding a second one.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

public final class PushAlarmTask implements Runnable {
    public static final PushAlarmTask INSTANCE = new PushAlarmTask();

    @Override
    public final void run() {
        SceneAdParams sceneAdParams = DebugSwitch.sceneAdParams;
        if (sceneAdParams != null && sceneAdParams.isNeedInitOaid()) {
            DebugSwitch.initOaid();
        }
        // Read again from the static field rather than reusing the local from the OAID check.
        sceneAdParams = DebugSwitch.sceneAdParams;
        if (sceneAdParams != null && sceneAdParams.isNeedRequestIMEI()) {
            DebugSwitch.requestImei();
        }
        if (DebugSwitch.sceneAdParams != null) {
            DebugSwitch.initDeviceIds();
        }
        PushManager.log(PushManager.getTag() + StringResolver.resolve(""));
        Context context = DebugSwitch.getContext();
        // Android 12+ 的目标版本用 Timer 调度，其余用 AlarmManager
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Timer timer = PushManager.timer;
            // Cancelling the old Timer first keeps repeated runs from leaving several timers
            // firing PushTimerTask.
            if (timer != null) {
                timer.cancel();
                PushManager.timer = null;
            }
            PushManager.timer = new Timer();
            // First run after 300000 ms (5 minutes), then every 1500000 ms (25 minutes).
            PushManager.timer.schedule(new PushTimerTask(), 300000, 1500000);
        } else {
            AlarmScheduler alarmScheduler = PushManager.alarmScheduler;
            if (alarmScheduler != null) {
                // A scheduler already exists from an earlier run, so its alarm under id 4 is
                // cancelled and forgotten before being set again below.
                AlarmScheduler.Alarm alarm = alarmScheduler.alarms.get(4);
                if (alarm != null) {
                    alarmScheduler.alarmManager.cancel(alarm.pendingIntent);
                    alarmScheduler.alarms.remove(4);
                }
            } else {
                // If the resolved type is empty, scheduler stays null; requireNonNull below then
                // throws NullPointerException, which is outside the try and escapes run.
                AlarmScheduler scheduler = null;
                AlarmSchedulerRegistry registry = AlarmSchedulerRegistry.getInstance(context);
                String type = StringResolver.resolve("");
                Objects.requireNonNull(registry);
                if (!TextUtils.isEmpty(type)) {
                    HashMap<String, AlarmScheduler> schedulers = registry.schedulers;
                    // Locking the shared map makes the check and the insert atomic, so concurrent
                    // callers get one scheduler per type, named package name + separator + type.
                    synchronized (schedulers) {
                        scheduler = registry.schedulers.get(type);
                        if (scheduler == null) {
                            scheduler = new AlarmScheduler(registry.context, registry.context.getPackageName() + AlarmSchedulerRegistry.NAME_SEPARATOR + type);
                            registry.schedulers.put(type, scheduler);
                        }
                    }
                }
                // Caching it here sends later runs into the cancel branch above instead of the
                // registry lookup.
                PushManager.alarmScheduler = scheduler;
            }
            AlarmScheduler currentScheduler = PushManager.alarmScheduler;
            PushAlarmAction action = new PushAlarmAction();
            Objects.requireNonNull(currentScheduler);
            try {
                Intent intent = new Intent(currentScheduler.action);
                // The alarm id 4 travels in the intent, and 4 is also the PendingIntent request
                // code; both must match the key cancelled above.
                intent.putExtra(AlarmScheduler.EXTRA_ALARM_ID, 4);
                Context schedulerContext = currentScheduler.context;
                int requestCode = 4;
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // The tracking hooks receive the same arguments as getBroadcast, before and after
                // the call; they do not change which PendingIntent is created.
                PushAutoTrackHelper.hookIntentGetBroadcast(schedulerContext, requestCode, intent, flags);
                PendingIntent broadcast = PendingIntent.getBroadcast(schedulerContext, requestCode, intent, flags);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, schedulerContext, requestCode, intent, flags);
                long triggerAt = 300000L + System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Fires once, exactly, even in Doze; no repeat is set on the AlarmManager
                    // here.
                    currentScheduler.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast);
                } else {
                    // Below M the alarm may fire anywhere from triggerAt to 25 minutes later,
                    // since 1500000 ms is the window length.
                    currentScheduler.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, 1500000L, broadcast);
                }
                // Recorded under request code 4 so the next run can find and cancel this
                // PendingIntent.
                currentScheduler.alarms.put(requestCode, currentScheduler.new Alarm(broadcast, action, true, 0, 1500000L));
            } catch (Exception exception) {


                // On failure no Alarm entry is stored, so the next run finds nothing to cancel
                // under id 4.
                exception.printStackTrace();
            }
        }
    }
}
