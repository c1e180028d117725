/*
 * Schedules the shared launch task to run three seconds later on a new Handler.
 */
package unnamed;

import android.os.Handler;

public class DelayedLaunchTask implements Runnable {

    @Override
    public void run() {
        new Handler().postDelayed(LaunchRunnables.launchTask, 3000L);
    }

}
