/*
 * Fills the owner's memoryGarbage when it is null or empty, chosen by SDK level. From Android N it
 * calls scanRunningProcesses on queryFileUtil.processList; before N it calls scanMemoryGarbage. An
 * IOException is only printed, leaving the field unchanged. MEMORY_SCAN_FINISH is posted
 * afterwards in both cases.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Build;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EventTracker;

public class MemoryScanTask implements Runnable {
	public final ScanTask task;

	public MemoryScanTask(ScanTask task) {this.task = task;}

	@Override
	public void run() {
		EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_memory");
		eventTracker.end("type_memory");
		if (task.owner.memoryGarbage == null || task.owner.memoryGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-257-backScanNotHasData-memory_scan");
			try {
				CleanUtils2 clean = task.owner;
				QueryFileUtil queryFileUtil = clean.queryFileUtil;
				new ArrayList<>();
				new HashMap<>();
				clean.memoryGarbage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? queryFileUtil.scanRunningProcesses(queryFileUtil.processList, true)
						: queryFileUtil.scanMemoryGarbage(true);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		task.owner.handler.sendEmptyMessage(CleanUtils2.MEMORY_SCAN_FINISH);
		LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run251-- 运存扫描完毕");
	}
}
