package unnamed;

/**
 * The continuation a suspending call resumes with a T.
 */
public interface SuspendContinuation<T> {
}
