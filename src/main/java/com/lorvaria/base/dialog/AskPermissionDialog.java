/*
 * Shows the dialog_ask_permission layout and wires its two buttons to the callback; each button
 * closes the dialog first and then reports cancel or confirm, so the callback always runs with the
 * dialog already dismissed.
 */
package com.lorvaria.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorvaria.cleaner.R;

/**
 * Asks the user before a permission is requested; the answer goes to the callback.
 */
public class AskPermissionDialog extends Dialog {
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public final Callback callback;

    public AskPermissionDialog(Context context, Callback callback) {
        super(context);
        // The callback must not be null, because both click handlers call it without a check.
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ask_permission);
        findViewById(R.id.ask_permission_cancel).setOnClickListener(v -> {
            dismiss();
            callback.onCancel();
        });
        findViewById(R.id.ask_permission_confirm).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
    }
}
