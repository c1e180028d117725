/*
 * Scans the first slice of the owner's dbFiles by calling scanDb with 0 and quarter as bounds,
 * passing along total, which ScanTask sets to the filtered dbFiles size. With 10 files, quarter is
 * 2, so the bounds are 0 and 2. The list is posted to the owner's handler as DB1_SCAN_FINISH.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import unnamed.StringBuilderFactory;

public class Db1ScanTask implements Runnable {
	public final ScanTask task;
	public final int quarter;
	public final int total;

	public Db1ScanTask(ScanTask task, int quarter, int total) {
		this.task = task;
		this.quarter = quarter;
		this.total = total;
	}

	@Override
	public void run() {
		CleanUtils2 clean = task.owner;
		List<SecondLevelGarbageInfo> scanDb = clean.queryFileUtil.scanDb(clean.dbFiles, 0, quarter, total);
		// obtainMessage returns a message bound to this handler; obj may be null or empty, and the
		// handler's DB cases accept both.
		Message message = task.owner.handler.obtainMessage();
		message.obj = scanDb;
		message.what = CleanUtils2.DB1_SCAN_FINISH;
		task.owner.handler.sendMessage(message);
		LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = run  --扫描数据库垃圾线程:1  end-- ")
				.append(System.currentTimeMillis()).toString());
	}
}
