/*
 * Runs the APK scan through queryFileUtil.scanApk only when the owner's apkGarbage is null or
 * empty and stores the result there. It then posts APK_SCAN_FINISH, whether the scan ran or an
 * earlier result was reused, so mergeAndFinish can count this scan as done.
 */
package com.solberel.base_clean.newclean.utils;

import com.blankj.utilcode.util.LogUtils;

import unnamed.EventTracker;

public class ApkScanTask implements Runnable {
	public final ScanTask task;

	public ApkScanTask(ScanTask task) {this.task = task;}

	@Override
	public void run() {
		EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_apk");
		eventTracker.end("type_apk");
		if (task.owner.apkGarbage == null || task.owner.apkGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-238-backScanNotHasData-apk_scan");
			task.owner.apkGarbage = task.owner.queryFileUtil.scanApk(true);
		}
		task.owner.handler.sendEmptyMessage(CleanUtils2.APK_SCAN_FINISH);
		LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-242-- apk扫描完毕");
	}
}
