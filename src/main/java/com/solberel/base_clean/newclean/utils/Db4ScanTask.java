/*
 * Scans the last slice of the owner's dbFiles, from quarter * 3 to the list's size, so any
 * remainder of the division by four falls here. With 10 files the bounds are 6 and 10, four items.
 * Posts the list as DB4_SCAN_FINISH.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import unnamed.StringBuilderFactory;

public class Db4ScanTask implements Runnable {
	public final int total;
	public final int quarter;
	public final ScanTask task;

	public Db4ScanTask(ScanTask task, int quarter, int total) {
		this.task = task;
		this.quarter = quarter;
		this.total = total;
	}

	@Override
	public void run() {
		// With fewer than four files, quarter is 0, so the other three slices get empty bounds and
		// this call covers every file.
		List<SecondLevelGarbageInfo> scanDb = task.owner.queryFileUtil.scanDb(
				task.owner.dbFiles, quarter * 3, task.owner.dbFiles.size(), total
		);
		Message message = task.owner.handler.obtainMessage();
		message.obj = scanDb;
		message.what = CleanUtils2.DB4_SCAN_FINISH;
		task.owner.handler.sendMessage(message);
		LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = run--扫描数据库垃圾线程:4  end-- ")
				.append(System.currentTimeMillis()).toString());
	}
}
