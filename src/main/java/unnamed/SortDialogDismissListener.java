/*
 * Click listener that closes a SortDialog and then reports the click to the analytics auto-track
 * helper.
 */
package unnamed;

import android.view.View;

import com.noah.filemanager.dialog.SortDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SortDialogDismissListener implements View.OnClickListener {
    public final SortDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // The click is reported after the dismiss call, with the same view that was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SortDialogDismissListener(SortDialog sortDialog) {
        this.dialog = sortDialog;
    }
}
