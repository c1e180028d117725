package unnamed;

import java.util.concurrent.ForkJoinPool;

/**
 * Runs work on the common fork-join pool, when the scheduler is off.
 */
public final class FallbackDispatcher extends BaseDispatcher {
    public static final FallbackDispatcher INSTANCE = new FallbackDispatcher();

    @Override
    public void execute(Runnable command) {
        ForkJoinPool.commonPool().execute(command);
    }
}
