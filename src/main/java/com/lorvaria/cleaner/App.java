package com.lorvaria.cleaner;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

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
        Utils.init(this);
        DbHolder.INSTANCE.store = new DbStore(this);
    }
}
