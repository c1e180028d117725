/*
 * Builds the view binding from the layout's views, observes the info LiveData with a
 * SmartPictureInfoObserver, and hands loadInfo to TaskRunner.execute. loadInfo walks DCIM and
 * Pictures for image files, sums their sizes, picks the most recently modified file as the cover,
 * and posts the result to the LiveData, which delivers it to the observer on the main thread. A
 * tap opens the system's image gallery, and onDestroy detaches the observer.
 */
package com.noah.filemanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lorvaria.cleaner.R;
import com.noah.filemanager.bean.SmartPictureInfo;
import com.noah.filemanager.databinding.ActivitySmartPictureBinding;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileSizeFormatter;
import unnamed.SmartPictureInfoObserver;
import unnamed.TaskRunner;

/**
 * The smart picture entry: the pictures' total size and the newest one as the cover; a tap opens
 * the gallery.
 */
public class SmartPictureActivity extends Activity implements View.OnClickListener {
    public ActivitySmartPictureBinding binding;
    public final MutableLiveData<SmartPictureInfo> info = new MutableLiveData<>();
    private final SmartPictureInfoObserver observer = new SmartPictureInfoObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_picture);
        binding = new ActivitySmartPictureBinding(findViewById(R.id.smart_root), findViewById(R.id.layout_entry),
                findViewById(R.id.tv_file_size), findViewById(R.id.iv_cover), findViewById(R.id.iv_cover_mask),
                findViewById(R.id.iv_arrow), findViewById(R.id.loading_view));
        // observeForever has no lifecycle owner, so the observer stays attached until onDestroy
        // removes it.
        info.observeForever(observer);
        TaskRunner.execute(this::loadInfo);
    }

    /**
     * Sums the pictures in DCIM and Pictures and finds the newest.
     */
    public void loadInfo() {
        List<File> pictures = new ArrayList<>();
        // hasSuffix lowercases the name, so a file named "IMG.JPG" is counted.
        FileFilter images = file -> QueryFileUtil.hasSuffix(file, ".jpg", ".jpeg", ".png", ".webp");
        QueryFileUtil.collectFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images, pictures);
        QueryFileUtil.collectFiles(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images, pictures);
        long totalSize = 0;
        File cover = null;
        for (File picture : pictures) {
            totalSize += picture.length();
            // The strict comparison keeps the first file seen when times tie; for files modified
            // at 100 and 200, the cover is the one at 200.
            if (cover == null || picture.lastModified() > cover.lastModified()) {
                cover = picture;
            }
        }
        // With no pictures the size text is empty and the cover path is null; files of 1000 and
        // 2000 bytes give a totalSize of 3000 for FileSizeFormatter.
        info.postValue(new SmartPictureInfo(totalSize > 0 ? FileSizeFormatter.format(totalSize) : "",
                cover == null ? null : cover.getPath()));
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
