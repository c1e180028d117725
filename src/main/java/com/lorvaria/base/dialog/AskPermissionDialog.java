package com.lorvaria.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks the user before a permission is requested.
 */
public class AskPermissionDialog extends Dialog {
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public AskPermissionDialog(Context context) {
        super(context);
    }
}
