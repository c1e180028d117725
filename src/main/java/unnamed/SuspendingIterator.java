/*
 * Iterator whose hasNext suspends, in continuation-passing style; next returns the element.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendingIterator<E> {
    E next();

    @Nullable
    Object hasNext(@NotNull Continuation<? super Boolean> continuation);
}
