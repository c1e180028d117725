/*
 * Scans the third slice of the owner's dbFiles by calling scanDb with quarter * 2 and quarter * 3
 * as bounds and quarter as the last argument. With 10 files the bounds are 4 and 6. The resulting
 * list is posted to the owner's handler as DB3_SCAN_FINISH.
 */
package com.solberel.base_clean.newclean.utils;

import android.os.Message;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import unnamed.StringBuilderFactory;

public class Db3ScanTask implements Runnable {
	public final int quarter;
	public final ScanTask task;

	public Db3ScanTask(ScanTask task, int quarter) {
		this.task = task;
		this.quarter = quarter;
	}

	@Override
	public void run() {
		List<SecondLevelGarbageInfo> scanDb = task.owner.queryFileUtil.scanDb
				(
						task.owner.dbFiles,
						quarter * 2, quarter * 3, quarter
				);
		Message message = task.owner.handler.obtainMessage();
		message.obj = scanDb;
		message.what = CleanUtils2.DB3_SCAN_FINISH;
		task.owner.handler.sendMessage(message);
		LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = run--扫描数据库垃圾线程:3  end-- ")
				.append(System.currentTimeMillis()).toString());
	}
}
