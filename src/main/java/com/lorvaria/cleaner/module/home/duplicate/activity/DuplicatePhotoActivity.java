package com.lorvaria.cleaner.module.home.duplicate.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.cleaner.R;

import unnamed.DuplicatePhotoActionBarTask;

/**
 * The duplicate photos screen, whose action bar menu acts on the photos found.
 */
public class DuplicatePhotoActivity extends Activity {
    public CommonActionBar actionBar;
    public final InnerCallback callback = new InnerCallback(this);

    public static CommonActionBar getCommonActionBar(DuplicatePhotoActivity activity) {
        return activity.actionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        actionBar = findViewById(R.id.duplicate_action_bar);
    }

    /**
     * The duplicate photos screen's callback of the photo search.
     */
    public static class InnerCallback {
        public final DuplicatePhotoActivity activity;

        public InnerCallback(DuplicatePhotoActivity activity) {
            this.activity = activity;
        }

        /**
         * No duplicate photos: the menu has nothing to act on and hides.
         */
        public void onNoDuplicates() {
            activity.runOnUiThread(new DuplicatePhotoActionBarTask(this));
        }
    }
}
