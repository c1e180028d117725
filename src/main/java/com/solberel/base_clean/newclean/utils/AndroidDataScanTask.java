/*
 * Scans the external-storage android/data folder of every installed package, but only when the
 * owner holds no android/data results yet, and stores the grouped results in the owner's
 * androidDataGarbage. For each package it builds one first-level entry. That entry's children are
 * the package's cache folder and each folder that queryFileUtil.collectSubDirs collects under its
 * files folder. A child is kept only if it has at least one file and a positive size, and an entry
 * joins the list only if it has at least one child. Sizes go to the listener as they are found.
 * SCAN_ANDROID_DATA_FINISH is posted whether the scan ran or an earlier result was reused.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppHolder;
import unnamed.EventTracker;
import unnamed.FilePath;
import unnamed.GarbageScanner;
import unnamed.StringBuilderFactory;

public class AndroidDataScanTask implements Runnable {
	public final ScanTask task;

	public AndroidDataScanTask(ScanTask task) {this.task = task;}

	@Override
	public void run() {
		EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_androidData");
		eventTracker.end("type_androidData");
		// startScan clears this list before starting a scan, so a fresh scan normally enters this
		// branch; a non-empty list is kept as it is.
		if (task.owner.androidDataGarbage == null || task.owner.androidDataGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-322-backScanNotHasData-androidData_scan");
			CleanUtils2 clean = task.owner;
			QueryFileUtil queryFileUtil = clean.queryFileUtil;
			ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
			String dataPath = "";
			List<PackageInfo> installedPackages;
			// If reading the storage path or the package list throws, installedPackages becomes
			// null, no package is scanned, and the owner gets an empty list.
			try {
				dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
				installedPackages = AppHolder.Holder.INSTANCE.context.getPackageManager().getInstalledPackages(0);
			} catch (Exception e) {
				installedPackages = null;
			}
			if (installedPackages != null && installedPackages.size() != 0) {
				for (PackageInfo packageInfo : installedPackages) {
					// WeChat and QQ are skipped
					if (!TextUtils.isEmpty(packageInfo.packageName) && !"com.tencent.mm".equals(packageInfo.packageName)
							&& !"com.tencent.mobileqq".equals(packageInfo.packageName)) {
						// Paths are built as dataPath + package + "/cache" (or "/files"), e.g.
						// ".../android/data/com.example.app/cache".
						FilePath cacheDir = new FilePath(StringBuilderFactory.concat(StringBuilderFactory.create(dataPath), packageInfo.packageName, "/cache"));
						FilePath filesDir = new FilePath(StringBuilderFactory.concat(StringBuilderFactory.create(dataPath), packageInfo.packageName, "/files"));
						OneLevelGarbageInfo appGarbage = new OneLevelGarbageInfo();
						appGarbage.setAllChecked(true);
						GarbageType type = GarbageType.TYPE_CACHE;
						appGarbage.setGarbageType(type);
						appGarbage.setAppPackageName(packageInfo.packageName);
						String appName = packageInfo.applicationInfo.loadLabel(AppHolder.Holder.INSTANCE.context
								.getPackageManager()).toString();
						appGarbage.setAppGarbageName(appName);
						// The cache folder of a package whose lowercased name contains the listed
						// string is not scanned, but its files folder below still is.
						if (cacheDir.exists() && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
							SecondLevelGarbageInfo cacheGarbage = GarbageScanner.scanDir(cacheDir, false);
							// Empty or zero-byte folders are dropped, so they never reach the
							// entry, its total or the listener.
							if (cacheGarbage.getFilesCount() > 0 && cacheGarbage.getGarbageSize() > 0L) {
								cacheGarbage.setFilecatalog(cacheDir.getPath());
								cacheGarbage.setChecked(true);
								cacheGarbage.setAppGarbageName(appName);
								cacheGarbage.setGarbageName("缓存");
								cacheGarbage.setPackageName(packageInfo.packageName);
								cacheGarbage.setGarbageType(type);
								appGarbage.addSecondGarbage(cacheGarbage);
								// The entry's total adds up its children: a 4 MB cache folder
								// followed by a 1 MB files subfolder gives 5 MB.
								long totalSize = appGarbage.getTotalSize();
								appGarbage.setTotalSize(cacheGarbage.getGarbageSize() + totalSize);
								// Each size is reported once through onSize and, because the child
								// was just marked checked, once more through onCheckedSize.
								QueryFileUtil.Listener listener = queryFileUtil.listener;
								if (listener != null) {
									listener.onSize(cacheGarbage.getGarbageSize());
									if (cacheGarbage.isChecked()) {
										queryFileUtil.listener.onCheckedSize(cacheGarbage.getGarbageSize());
									}
								}
							}
						}
						if (filesDir.exists()) {
							HashMap<String, String> dirs = new HashMap<>();
							// dirs maps a folder path to a display name: the key is scanned and
							// stored as the catalog, and the value becomes the child's garbage
							// name.
							queryFileUtil.collectSubDirs(dirs, filesDir, true);
							for (Map.Entry<String, String> entry : dirs.entrySet()) {
								SecondLevelGarbageInfo fileGarbage = GarbageScanner.scanDir(new FilePath(entry.getKey()), false);
								if (fileGarbage.getFilesCount() > 0 && fileGarbage.getGarbageSize() > 0L) {
									fileGarbage.setAppGarbageName(appName);
									fileGarbage.setGarbageName(entry.getValue());
									fileGarbage.setFilecatalog(entry.getKey());
									fileGarbage.setChecked(true);
									fileGarbage.setPackageName(packageInfo.packageName);
									fileGarbage.setGarbageType(GarbageType.TYPE_CACHE);
									appGarbage.addSecondGarbage(fileGarbage);
									long totalSize = appGarbage.getTotalSize();
									appGarbage.setTotalSize(fileGarbage.getGarbageSize() + totalSize);
									QueryFileUtil.Listener listener = queryFileUtil.listener;
									if (listener != null) {
										listener.onSize(fileGarbage.getGarbageSize());
										if (fileGarbage.isChecked()) {
											queryFileUtil.listener.onCheckedSize(fileGarbage.getGarbageSize());
										}
									}
								}
							}
						}
						// Packages where nothing was kept are left out, so every entry in the list
						// has at least one child.
						if (appGarbage.getSubGarbages() != null && appGarbage.getSubGarbages().size() > 0) {
							list.add(appGarbage);
						}
					}
				}
			}
			// The field is replaced even when the list is empty, so mergeAndFinish sees a non-null
			// list.
			clean.androidDataGarbage = list;
		}
		// Posted outside the if, so the owner's android/data flag is set even when an earlier
		// result was reused.
		task.owner.handler.sendEmptyMessage(CleanUtils2.SCAN_ANDROID_DATA_FINISH);
		LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-278-- /android/data/扫描完毕");
	}
}
