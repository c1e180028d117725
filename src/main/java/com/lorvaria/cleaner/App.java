package com.lorvaria.cleaner;

import android.app.Application;

import unnamed.AppHolder;

/**
 * The app's start: hands its context to the code that reads it through AppHolder.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.Holder.INSTANCE.context = this;
    }
}
