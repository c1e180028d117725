/*
 * Opens a delete-confirmation dialog for the clean-detail screen and reports the click to the
 * analytics helper.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

public final class WeChatCleanClickListener implements View.OnClickListener {
    public final CleanDetailActivity activity;

    @Override
    public final void onClick(View v) {
        // Throws before building the dialog if the activity is null.
        Objects.requireNonNull(activity);
        WeChatDeleteDialog dialog = new WeChatDeleteDialog(activity);
        // The callback is set before showing, so it is already in place for any action taken in
        // the open dialog.
        dialog.callback = new WeChatDeleteCallback(activity);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public WeChatCleanClickListener(CleanDetailActivity activity) { super(); this.activity = activity; }
}
