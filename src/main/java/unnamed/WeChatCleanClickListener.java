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
        CleanDetailActivity activity1 = activity;
        Objects.requireNonNull(activity1);
        WeChatDeleteDialog dialog = new WeChatDeleteDialog(activity1);
        dialog.callback = new WeChatDeleteCallback(activity1);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public WeChatCleanClickListener(CleanDetailActivity activity) { super(); this.activity = activity; }
}
