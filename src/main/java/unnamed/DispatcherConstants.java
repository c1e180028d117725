/*
 * Holds two shared dispatchers fixed once at class load: DEFAULT, picked by
 * DispatcherFlags.useScheduler, and IO, taken from SchedulerDispatcher.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DispatcherConstants {
    @NotNull
    public static final BaseDispatcher DEFAULT = DispatcherFlags.useScheduler ? SchedulerDispatcher.INSTANCE : FallbackDispatcher.INSTANCE;

    @NotNull
    public static final BaseDispatcher IO;

    static {
        DirectDispatcher direct = DirectDispatcher.INSTANCE;
        IO = SchedulerDispatcher.IO_DISPATCHER;
    }
}
