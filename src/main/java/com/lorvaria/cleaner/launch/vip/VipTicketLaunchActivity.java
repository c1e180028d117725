package com.lorvaria.cleaner.launch.vip;

import android.app.Activity;
import android.os.Bundle;

import unnamed.DelayedLaunchTask;

/**
 * The launch screen that offers the VIP ticket, then goes on to the home screen.
 */
public class VipTicketLaunchActivity extends Activity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DelayedLaunchTask().run();
    }
}
