/*
 * Routes a tap on a debug-tool list item. An item with its own Runnable runs it in place, and any
 * other item opens its DebugModel on DebugToolSecondPageActivity, using the context of the held
 * view holder's itemView. Both paths then report the click to SensorsData.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;

public final class DebugItemClickListener implements View.OnClickListener {
    public final DebugModel model;
    public final DebugToolPageAdapter.PageViewHolder holder;

    public DebugItemClickListener(DebugModel debugModel, DebugToolPageAdapter.PageViewHolder pageViewHolder) {
        this.model = debugModel;
        this.holder = pageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DebugModel model = this.model;
        // The holder is read as a plain RecyclerView.ViewHolder because only its itemView is
        // needed.
        RecyclerView.ViewHolder holder = this.holder;
        if (model.getRunnable() != null) {
            // Items with their own action run it directly
            model.getRunnable().run();
            // Tracking runs after the item's action, so it is skipped if the Runnable throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Otherwise open the item's second-level page
            DebugToolSecondPageActivity.start(holder.itemView.getContext(), model);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
