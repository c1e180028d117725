package com.noah.filemanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.noah.filemanager.bean.SmartPictureInfo;
import com.noah.filemanager.databinding.ActivitySmartPictureBinding;

import java.io.File;
import java.util.Locale;

import unnamed.FileSizeFormatter;
import unnamed.SmartPictureInfoObserver;
import unnamed.TaskRunner;

/**
 * The smart picture entry: the pictures' total size and the newest one as the cover; a tap opens
 * the gallery.
 */
public class SmartPictureActivity extends Activity implements View.OnClickListener {
    public static int INIT_MARKER;

    public ViewBinding binding;
    public final MutableLiveData<SmartPictureInfo> info = new MutableLiveData<>();
    private final SmartPictureInfoObserver observer = new SmartPictureInfoObserver(this);
    private long totalSize;
    private File cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_picture);
        binding = new ActivitySmartPictureBinding(findViewById(R.id.smart_root), findViewById(R.id.layout_entry),
                findViewById(R.id.tv_file_size), findViewById(R.id.iv_cover), findViewById(R.id.iv_cover_mask),
                findViewById(R.id.iv_arrow), findViewById(R.id.loading_view));
        info.observeForever(observer);
        TaskRunner.execute(this::loadInfo);
    }

    /**
     * Sums the pictures in DCIM and Pictures and finds the newest.
     */
    public void loadInfo() {
        totalSize = 0;
        cover = null;
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        info.postValue(new SmartPictureInfo(totalSize > 0 ? FileSizeFormatter.format(totalSize) : "",
                cover == null ? null : cover.getPath()));
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                totalSize += file.length();
                if (cover == null || file.lastModified() > cover.lastModified()) {
                    cover = file;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Override
    protected void onDestroy() {
        info.removeObserver(observer);
        super.onDestroy();
    }
}
