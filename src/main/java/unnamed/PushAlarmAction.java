package unnamed;

/**
 * The push check, run when its alarm goes off.
 */
public class PushAlarmAction implements Runnable {
    @Override
    public void run() {
        PushManager.checkPush();
    }
}
