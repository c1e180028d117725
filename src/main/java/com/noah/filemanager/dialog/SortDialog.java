package com.noah.filemanager.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

import unnamed.SortDialogDismissListener;

/**
 * Picks how the file list is sorted; its close view dismisses it.
 */
public class SortDialog extends Dialog {
    public SortDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sort);
        findViewById(R.id.sort_close).setOnClickListener(new SortDialogDismissListener(this));
    }
}
