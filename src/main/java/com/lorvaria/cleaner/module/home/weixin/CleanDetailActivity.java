package com.lorvaria.cleaner.module.home.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.FileUtils;
import com.lorvaria.cleaner.R;

import unnamed.WeChatCleanClickListener;

/**
 * One kind of WeChat junk, in the folder the intent names; its clean button deletes what is in it
 * once the user confirms.
 */
public class CleanDetailActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_detail);
        findViewById(R.id.clean_detail_clean).setOnClickListener(new WeChatCleanClickListener(this));
    }

    public void deleteFiles() {
        FileUtils.deleteAllInDir(getIntent().getStringExtra(EXTRA_PATH));
    }
}
