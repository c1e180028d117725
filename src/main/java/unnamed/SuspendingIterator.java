package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendingIterator<E> {
    E next();

    @Nullable
    Object hasNext(@NotNull SuspendContinuation<? super Boolean> continuation);
}
