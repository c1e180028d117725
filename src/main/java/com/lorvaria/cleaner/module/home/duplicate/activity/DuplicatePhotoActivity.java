package com.lorvaria.cleaner.module.home.duplicate.activity;

import android.app.Activity;
import android.os.Bundle;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.cleaner.R;

/**
 * The duplicate photos screen, whose action bar menu acts on the photos found.
 */
public class DuplicatePhotoActivity extends Activity {
    public CommonActionBar actionBar;
    public final DuplicatePhotoActivity$InnerCallback callback = new DuplicatePhotoActivity$InnerCallback(this);

    public static CommonActionBar getCommonActionBar(DuplicatePhotoActivity activity) {
        return activity.actionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        actionBar = findViewById(R.id.duplicate_action_bar);
    }
}
