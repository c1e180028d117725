/*
 * On each start, checks the write storage permission and the saved flag
 * "nature_request_write_permission". The AskPermissionDialog is shown only when the permission is
 * missing and the flag is false, and its answer goes to a WritePermissionDialogListener built
 * around this fragment. requestPermission then makes the system request.
 */
package com.noah.filemanager.fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;

import com.lorvaria.base.dialog.AskPermissionDialog;

import unnamed.SpUtil;
import unnamed.WritePermissionDialogListener;

/**
 * The file manager's document list. Without the write permission it asks once, through a dialog,
 * before the system's request.
 */
public class DocumentFragment extends Fragment {
    /**
     * The request code that the result of this permission request comes back with.
     */
    public static final int REQUEST_WRITE_PERMISSION = 1;

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !SpUtil.getBoolean("nature_request_write_permission", false)) {
            new AskPermissionDialog(getActivity(), new WritePermissionDialogListener(this)).show();
        }
    }

    public void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
    }
}
