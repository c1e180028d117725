package unnamed;

/**
 * A handle on a coroutine's machinery.
 */
public interface CoroutineHandle {
}
