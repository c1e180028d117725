package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The home entry's action: opens the junk clean screen.
 */
public final class Actions implements Runnable {
    public static final Actions INSTANCE = new Actions();

    @Override
    public void run() {
        Context context = AppHolder.Holder.INSTANCE.context;
        context.startActivity(new Intent(context, JunkCleanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
