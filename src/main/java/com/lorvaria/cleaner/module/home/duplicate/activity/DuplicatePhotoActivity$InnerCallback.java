package com.lorvaria.cleaner.module.home.duplicate.activity;

import unnamed.DuplicatePhotoActionBarTask;

/**
 * The duplicate photos screen's callback of the photo search.
 */
public class DuplicatePhotoActivity$InnerCallback {
    public final DuplicatePhotoActivity this$0;

    public DuplicatePhotoActivity$InnerCallback(DuplicatePhotoActivity activity) {
        this.this$0 = activity;
    }

    /**
     * No duplicate photos: the menu has nothing to act on and hides.
     */
    public void onNoDuplicates() {
        this$0.runOnUiThread(new DuplicatePhotoActionBarTask(this));
    }
}
