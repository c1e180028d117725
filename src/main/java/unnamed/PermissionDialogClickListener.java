/*
 * Handles a click in the first-start permission dialog by showing a short toast and then closing
 * the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.lorvaria.cleaner.module.permission.FirstStartHomePermissionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final FirstStartHomePermissionDialog dialog;

    @Override
    public final void onClick(View it) {
        FirstStartHomePermissionDialog permissionDialog = dialog;

        // Throws if the dialog reference is null, before any toast is shown.
        Intrinsics.checkNotNull(permissionDialog, LogStrings.decode(""));
        // A duration of 0 is the short toast length.
        Toast.makeText(permissionDialog.getContext(), LogStrings.decode(""), 0).show();
        permissionDialog.dismiss();
    }

    public PermissionDialogClickListener(FirstStartHomePermissionDialog dialog) { super(); this.dialog = dialog; }
}
