package com.lorvaria.cleaner.home;

import android.app.Activity;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

import unnamed.HomeClickListener;

/**
 * The launcher screen: its junk clean entry opens the junk clean screen.
 */
public class HomeActivity extends Activity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.home_junk_clean).setOnClickListener(HomeClickListener.INSTANCE);
    }
}
