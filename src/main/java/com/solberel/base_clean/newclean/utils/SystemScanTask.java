/*
 * Runs queryFileUtil.scanSystem only when the owner's systemGarbage is null or empty and stores
 * the result there. It then posts SYSTEM_SCAN_FINISH either way, so mergeAndFinish can count the
 * system scan as done.
 */
package com.solberel.base_clean.newclean.utils;

import com.blankj.utilcode.util.LogUtils;

import unnamed.EventTracker;

public class SystemScanTask implements Runnable {
	public final ScanTask task;

	public SystemScanTask(ScanTask task) {this.task = task;}

	@Override
	public void run() {
		EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_system");
		eventTracker.end("type_system");
		if (task.owner.systemGarbage == null || task.owner.systemGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-276-backScanNotHasData-system_scan");
			task.owner.systemGarbage = task.owner.queryFileUtil.scanSystem(true);
		}
		task.owner.handler.sendEmptyMessage(CleanUtils2.SYSTEM_SCAN_FINISH);
		LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-260-- 系统垃圾扫描完毕");
	}
}
