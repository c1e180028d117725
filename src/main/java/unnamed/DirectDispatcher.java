package unnamed;

/**
 * Runs work at once, on the caller's thread.
 */
public final class DirectDispatcher extends BaseDispatcher {
    public static final DirectDispatcher INSTANCE = new DirectDispatcher();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
