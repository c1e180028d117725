/*
 * Posts work to a Handler on the given looper. The public constructor also builds a paired
 * immediate dispatcher that shares the same Handler and runs work inline when the caller is
 * already on that looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on a looper's thread. The immediate one runs it at once when it is already there.
 */
public final class LooperDispatcher extends MainDispatcherBase {
    public final Handler handler;
    public final boolean immediate;
    private final LooperDispatcher immediateDispatcher;

    public LooperDispatcher(Looper looper) {
        this.handler = new Handler(looper);
        this.immediate = false;
        this.immediateDispatcher = new LooperDispatcher(handler);
    }

    private LooperDispatcher(Handler handler) {
        this.handler = handler;
        this.immediate = true;
        // The immediate dispatcher is its own immediate, so getImmediate on either one returns
        // this same object.
        this.immediateDispatcher = this;
    }

    @Override
    public MainDispatcherBase getImmediate() {
        return immediateDispatcher;
    }

    @Override
    public void execute(Runnable command) {
        if (immediate && Looper.myLooper() == handler.getLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}
