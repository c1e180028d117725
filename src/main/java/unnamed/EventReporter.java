package unnamed;

import android.content.Context;

/**
 * Sends ad events for the application's context.
 */
public class EventReporter {
    public final Context context;

    public EventReporter(Context context) {
        this.context = context;
    }
}
