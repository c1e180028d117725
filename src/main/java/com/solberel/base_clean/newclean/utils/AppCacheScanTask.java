/*
 * Fills the owner's appCacheGarbage when it is null or empty, using one of two paths chosen by SDK
 * level. From Android O it uses queryFileUtil.scanAppCacheGarbage. Below O it calls
 * PackageManager.getPackageSizeInfo by reflection for each non-system app, one app at a time. Each
 * call gets a PackageSizeObserver that is given the shared list, the task's mode and a latch. The
 * filled list is then sorted with CacheSizeComparator. APPCACHE_SCAN_FINISH is posted after either
 * path.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.AppHolder;
import unnamed.CacheSizeComparator;
import unnamed.EventTracker;
import unnamed.PackageSizeObserver;
import unnamed.StringBuilderFactory;

public class AppCacheScanTask implements Runnable {
	public final ScanTask task;

	public AppCacheScanTask(ScanTask task) {this.task = task;}

	@Override
	public void run() {
		EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_appCache");
		eventTracker.end("type_appCache");
		if (task.owner.appCacheGarbage == null || task.owner.appCacheGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-295-backScanNotHasData-appCache_scan");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				try {
					// If either exception is thrown, the field keeps its earlier value, normally
					// the empty list left by startScan.
					task.owner.appCacheGarbage = task.owner.queryFileUtil.scanAppCacheGarbage(true);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (task.owner.appCacheGarbage != null) {
					task.owner.appCacheGarbage.size();
				}
			} else {
				CleanUtils2 clean = task.owner;
				QueryFileUtil queryFileUtil = clean.queryFileUtil;
				int mode = task.mode;
				ArrayList list;
				try {
					List<ApplicationInfo> installedApplications = AppHolder.Holder.INSTANCE.context
							.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
					list = new ArrayList<>();
					if (installedApplications != null && installedApplications.size() > 0) {
						// drop system apps
						for (int i = 0; i < installedApplications.size(); i++) {
							// Removing by index needs i-- so the element shifted into slot i is
							// checked too: with system apps at 0 and 1, removing 0 moves the other
							// into 0, and i-- followed by i++ revisits 0.
							if ((installedApplications.get(i).flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
								installedApplications.remove(i);
								i--;
							}
						}
						queryFileUtil.packageSizeInfoMethod = AppHolder.Holder.INSTANCE.context.getPackageManager().getClass()
								.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
						for (ApplicationInfo info : installedApplications) {
							// Each package gets its own latch with a count of 1, and await blocks
							// this worker until that latch reaches zero, so the next package is
							// queried only after the previous one's latch is released.
							CountDownLatch latch = new CountDownLatch(1);
							queryFileUtil.packageSizeInfoMethod.invoke(AppHolder.Holder.INSTANCE.context.getPackageManager(),
									info.packageName, new PackageSizeObserver(queryFileUtil, false, list, mode, latch));
							latch.await();
						}
						LogUtils.i("CleanTrace:Class name = QueryFileUtil ,methodname = getAppCache ,-953-- ");
						// A sort failure is only logged, and the list is kept in its unsorted
						// order.
						try {
							Collections.sort(list, new CacheSizeComparator(queryFileUtil));
						} catch (Exception e) {
							LogUtils.i("CleanTrace:Class name = QueryFileUtil ,methodname = sort ,  " + e.toString());
						}
					} else {
						// Having no installed applications at all gives a null result rather than
						// an empty list.
						list = null;
					}
				} catch (Exception e) {
					// Any failure in this path, including getPackageSizeInfo not being found, is
					// logged and gives a null result.
					LogUtils.i(StringBuilderFactory.appendError(e,
							StringBuilderFactory.create("CleanTrace:Class name = QueryFileUtil ,methodname = getAppCache , -end-catch-- ")));
					list = null;
				}
				// Unlike the O path, this always overwrites the field, possibly with null;
				// mergeAndFinish checks for null before using it.
				clean.appCacheGarbage = list;
			}
		}
		task.owner.handler.sendEmptyMessage(CleanUtils2.APPCACHE_SCAN_FINISH);
		LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-271-- 应用缓存扫描完毕");
	}
}
