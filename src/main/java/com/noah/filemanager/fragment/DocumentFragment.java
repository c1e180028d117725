package com.noah.filemanager.fragment;

import android.Manifest;
import android.app.Fragment;

/**
 * The file manager's document list.
 */
public class DocumentFragment extends Fragment {
    public static final int REQUEST_WRITE_PERMISSION = 1;

    public void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION);
    }
}
