/*
 * Starts a scan run on a TaskRunner thread: it launches the five non-database scan tasks and then
 * runs the database stage itself. When the owner has no database results, it reads every
 * PathRecord into dbFiles and reports their count through onTotal, then reads package records into
 * dbEntries. It drops paths that normalize to empty or are excluded and splits the rest among four
 * Db tasks. Each branch that does not start the Db tasks posts DB_NOT_HAS_DATA or
 * CACHE_FROM_BACK_SCAN instead, so the owner can mark the database scan done.
 */
package com.solberel.base_clean.newclean.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import unnamed.Dao;
import unnamed.DbHolder;
import unnamed.DbScanner;
import unnamed.DbSession;
import unnamed.EventTracker;
import unnamed.PackageRecord;
import unnamed.PathRecord;
import unnamed.PathUtils;
import unnamed.QueryBuilder;
import unnamed.StringBuilderFactory;
import unnamed.TaskRunner;

public class ScanTask implements Runnable {
	/**
	 * The type given to startScan; in the code shown only AppCacheScanTask's pre-O path reads it,
	 * passing it to PackageSizeObserver.
	 */
	public final int mode;
	public final CleanUtils2 owner;

	public ScanTask(CleanUtils2 owner, int mode) {this.owner = owner; this.mode = mode;}

	@Override
	public void run() {
		TaskRunner.execute(new ApkScanTask(this));
		TaskRunner.execute(new MemoryScanTask(this));
		TaskRunner.execute(new SystemScanTask(this));
		TaskRunner.execute(new AppCacheScanTask(this));
		TaskRunner.execute(new AndroidDataScanTask(this));
		final EventTracker eventTracker = EventTracker.Holder.INSTANCE;
		eventTracker.start("type_db");
		eventTracker.end("type_db");
		if (owner.dbGarbage == null || owner.dbGarbage.size() == 0) {
			LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = run-313-backScanNotHasData-db_scan");
			try {
				if (DbScanner.instance == null) {
					synchronized (DbScanner.class) {
						if (DbScanner.instance == null) {
							DbScanner.instance = new DbScanner();
						}
					}
				}
				List<PackageRecord> entries = null;
				List<PathRecord> result;
				CleanUtils2 clean = owner;
				// If the query fails, dbFiles becomes null and the total reported is 0.
				try {
					final DbSession dbSession = DbHolder.INSTANCE.store.session();
					final Dao dao = dbSession.dao(PathRecord.class);
					result = new QueryBuilder<>(dao).list();
				} catch (Throwable e) {
					e.printStackTrace();
					e.toString();
					result = null;
				}
				clean.dbFiles = result;
				if (owner.callback != null) {
					// If the path query failed, dbFiles is null and 0 is reported.
					owner.callback.onTotal(owner.dbFiles == null ? 0 : owner.dbFiles.size());
				}
				if (owner.dbFiles != null && owner.dbFiles.size() > 0) {
					CleanUtils2 clean2 = owner;
					try {
						final DbSession dbSession = DbHolder.INSTANCE.store.session();
						final Dao dao = dbSession.dao(PackageRecord.class);
						final QueryBuilder builder = new QueryBuilder<>(dao);
						// Only the packageName column is selected.
						builder.select("packageName");
						entries = builder.list();
					} catch (Throwable e) {
						e.printStackTrace();
					}
					clean2.dbEntries = entries;
					// If the package query failed or returned no rows, CACHE_FROM_BACK_SCAN is
					// sent, which the owner treats as a finished database scan.
					if (owner.dbEntries != null && owner.dbEntries.size() != 0) {
						if (owner.dbEntries != null && owner.dbEntries.size() > 0) {
							int i;
							// i advances only when an element is kept, because a removal shifts
							// the next element into slot i. When the loop ends, i equals the
							// remaining size and is passed to Db1 and Db4 as total. Paths "", "/a"
							// and an excluded one give size 1 and i 1.
							for (i = 0; i < owner.dbFiles.size(); ) {
								final String s = PathUtils.normalize(owner.dbFiles.get(i).path);
								if (TextUtils.isEmpty(s)) {
									owner.dbFiles.remove(i);
								} else if (!QueryFileUtil.isExcluded(s)) {
									owner.dbFiles.get(i).path = s;
									i++;
								} else {
									owner.dbFiles.remove(i);
								}
							}
							if (owner.dbFiles.size() > 0) {
								// Integer division: 10 files give 2 per slice, and 3 files give 0,
								// so Db4ScanTask takes all of them.
								final int quarter = owner.dbFiles.size() / 4;
								TaskRunner.execute(new Db1ScanTask(this, quarter, i));
								TaskRunner.execute(new Db2ScanTask(this, quarter));
								TaskRunner.execute(new Db3ScanTask(this, quarter));
								TaskRunner.execute(new Db4ScanTask(this, quarter, i));
							} else {
								owner.handler.sendEmptyMessage(CleanUtils2.DB_NOT_HAS_DATA);
							}
						} else {
							owner.handler.sendEmptyMessage(CleanUtils2.DB_NOT_HAS_DATA);
						}
					} else {
						owner.handler.sendEmptyMessage(CleanUtils2.CACHE_FROM_BACK_SCAN);
					}
				} else {
					owner.handler.sendEmptyMessage(CleanUtils2.DB_NOT_HAS_DATA);
				}
			} catch (final Exception e) {
				owner.handler.sendEmptyMessage(CleanUtils2.DB_NOT_HAS_DATA);
				LogUtils.i(StringBuilderFactory.appendException(e,
						StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = run  ")));
			}
		} else {
			owner.handler.sendEmptyMessage(CleanUtils2.CACHE_FROM_BACK_SCAN);
		}
	}
}
