/*
 * Two shared fixed-size pools back the default and IO dispatchers, and each thread is named after
 * its dispatcher and marked as a daemon.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a pool of threads: one per core by default, and more for blocking IO.
 */
public final class SchedulerDispatcher extends BaseDispatcher {
    /**
     * At least 2 threads; on an 8-core device, 8.
     */
    public static final SchedulerDispatcher INSTANCE =
            new SchedulerDispatcher(Math.max(2, Runtime.getRuntime().availableProcessors()), "Dispatchers.Default");
    /**
     * At least 64 threads so blocking work has room; only a device with more than 64 cores gets
     * more.
     */
    public static final SchedulerDispatcher IO_DISPATCHER =
            new SchedulerDispatcher(Math.max(64, Runtime.getRuntime().availableProcessors()), "Dispatchers.IO");

    private final ExecutorService pool;
    private final String name;

    private SchedulerDispatcher(int threads, String name) {
        this.pool = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name);
            // Daemon threads don't keep the JVM alive when only pool work is left.
            thread.setDaemon(true);
            return thread;
        });
        this.name = name;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    @Override
    public String toString() {
        return name;
    }
}
