package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvaria.cleaner.home.HomeActivity;

/**
 * What the launch screen runs: the launch opens the home screen.
 */
public final class LaunchRunnables {
    public static final Runnable launchTask = () -> {
        Context context = AppHolder.Holder.INSTANCE.context;
        context.startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    };
}
