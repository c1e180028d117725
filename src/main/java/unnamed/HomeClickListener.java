/*
 * A shared, stateless click handler that passes Actions.INSTANCE to UiHandler.postDelayed with a
 * 100 ms delay and then logs the click for analytics.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.home.HomeActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class HomeClickListener implements View.OnClickListener {
    public static final HomeClickListener INSTANCE = new HomeClickListener();

    @Override
    public final void onClick(View view) {
        int i = HomeActivity.state;
        UiHandler.postDelayed(Actions.INSTANCE, 100L);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
