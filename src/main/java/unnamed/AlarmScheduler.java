/*
 * Keeps alarms by integer id in a map and registers one non-exported receiver for the scheduler's
 * action. An alarm's pending intent must carry its id under EXTRA_ALARM_ID so the receiver can
 * find it. On delivery the receiver runs the alarm's Runnable, then either re-arms the same
 * pending intent one interval later or drops the id.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;

/**
 * Alarms broadcast under one action: when one goes off, its action runs and a repeating one is
 * set again an interval later.
 */
public class AlarmScheduler {
    public static final String EXTRA_ALARM_ID = "alarm_id";

    public final Context context;
    public final String action;
    public final AlarmManager alarmManager;
    public final HashMap<Integer, Alarm> alarms = new HashMap<>();

    public class Alarm {
        public final PendingIntent pendingIntent;
        public final Runnable action;
        public final boolean repeating;
        public final int type;
        public final long interval;

        public Alarm(PendingIntent pendingIntent, Runnable action, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.action = action;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.action = action;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the extra yields -1, and an id that is not in the map,
                // including one already removed, is ignored.
                int id = intent.getIntExtra(EXTRA_ALARM_ID, -1);
                Alarm alarm = alarms.get(id);
                if (alarm == null) {
                    return;
                }
                alarm.action.run();
                if (alarm.repeating) {
                    // The alarm is re-armed after the action runs, so the next firing counts from
                    // when this one was handled; with an interval of 60000 handled at time t, it
                    // fires near t+60000.
                    alarmManager.setExactAndAllowWhileIdle(alarm.type, System.currentTimeMillis() + alarm.interval, alarm.pendingIntent);
                } else {
                    alarms.remove(id);
                }
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
    }
}
