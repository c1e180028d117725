/*
 * Runnable that, when run, hides the menu of the action bar belonging to the activity held by the
 * owner callback.
 */
package unnamed;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public class DuplicatePhotoActionBarTask implements Runnable {
    public final DuplicatePhotoActivity.InnerCallback owner;

    public DuplicatePhotoActionBarTask(DuplicatePhotoActivity.InnerCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CommonActionBar actionBar = DuplicatePhotoActivity.getCommonActionBar(this.owner.activity);
        actionBar.setMenuVisible(false);
    }
}
