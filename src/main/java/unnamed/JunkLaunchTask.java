/*
 * A Runnable that accepts a callback when constructed and does no work when run.
 */
package unnamed;

public class JunkLaunchTask implements Runnable {
    public JunkLaunchTask(JunkCleanActivity.Callback callback) {
        super();
    }

    @Override
    public void run() {
    }
}
