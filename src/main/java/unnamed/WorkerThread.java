package unnamed;

import android.os.HandlerThread;

/**
 * A thread with a looper. Its owner, the class that starts it, is added to its name by the
 * caller through ThreadNames.
 */
public class WorkerThread extends HandlerThread {
    public WorkerThread(String name, String owner) {
        super(name);
    }
}
