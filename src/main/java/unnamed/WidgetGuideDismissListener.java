/*
 * Click listener that dismisses a WidgetGuideDialog and then passes the clicked view to the
 * analytics auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

public final class WidgetGuideDismissListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the click is tracked.
        this.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public WidgetGuideDismissListener(WidgetGuideDialog widgetGuideDialog) {
        this.dialog = widgetGuideDialog;
    }
}
