package unnamed;

import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

/**
 * Deletes the WeChat junk that the detail screen shows once the user confirms.
 */
public final class WeChatDeleteCallback implements WeChatDeleteDialog.Callback {
    public final CleanDetailActivity activity;

    public WeChatDeleteCallback(CleanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete() {
        activity.deleteFiles();
    }
}
