package unnamed;

import java.util.concurrent.Executor;

/**
 * A dispatcher: it runs the work it is given on its threads.
 */
public abstract class BaseDispatcher implements Executor {
}
