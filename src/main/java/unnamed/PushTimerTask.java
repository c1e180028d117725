package unnamed;

import java.util.TimerTask;

/**
 * The push check, run by PushManager's timer.
 */
public class PushTimerTask extends TimerTask {
    @Override
    public void run() {
        PushManager.checkPush();
    }
}
