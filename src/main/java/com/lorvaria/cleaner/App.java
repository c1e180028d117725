package com.lorvaria.cleaner;

import android.app.Application;

import unnamed.AppHolder;
import unnamed.DbHolder;
import unnamed.DbStore;

/**
 * The app's start: hands its context to the code that reads it through AppHolder.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.Holder.INSTANCE.context = this;
        DbHolder.INSTANCE.store = new DbStore(this);
    }
}
