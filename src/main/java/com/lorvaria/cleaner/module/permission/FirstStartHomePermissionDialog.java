/*
 * Shows the first-start permission layout and hands clicks on its OK button to a
 * PermissionDialogClickListener built around this dialog.
 */
package com.lorvaria.cleaner.module.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

import unnamed.PermissionDialogClickListener;

/**
 * Tells the user, at the first start, what the app's permissions are for.
 */
public class FirstStartHomePermissionDialog extends Dialog {
    public FirstStartHomePermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_start_permission);
        // The button is looked up only after setContentView, because findViewById finds nothing
        // before the layout is set.
        findViewById(R.id.permission_dialog_ok).setOnClickListener(new PermissionDialogClickListener(this));
    }
}
