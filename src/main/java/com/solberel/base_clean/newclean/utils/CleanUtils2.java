/*
 * Coordinates one full garbage scan. startScan resets all result lists and done flags, starts a
 * dedicated thread with a Handler on its looper, and hands a ScanTask to TaskRunner. ScanTask
 * starts the apk, memory, system, app cache, android/data and database scans. Each scan posts its
 * message code, and the handler on that single thread sets the matching flag and calls
 * mergeAndFinish, which acts only once all six flags are true. The four database slices report
 * through dealGarbageList, which waits for all four, groups their items, and then marks the
 * database scan done. allGarbage holds the merged result when the listener's onFinished is called.
 */
package com.solberel.base_clean.newclean.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.GarbageScanner;
import unnamed.PackageRecord;
import unnamed.PathRecord;
import unnamed.StringBuilderFactory;
import unnamed.TaskRunner;
import unnamed.ThreadNames;
import unnamed.WorkerThread;

public class CleanUtils2 {
    /**
     * Message codes: each scan task posts its own code, and handleMessage maps it to a done flag.
     * The DB1 to DB4 codes carry a result list in msg.obj, while DB_NOT_HAS_DATA and
     * CACHE_FROM_BACK_SCAN mark the database scan done with no list.
     */
    static final int APK_SCAN_FINISH = 0;
    static final int MEMORY_SCAN_FINISH = 1;
    static final int SYSTEM_SCAN_FINISH = 2;
    static final int APPCACHE_SCAN_FINISH = 3;
    static final int DB1_SCAN_FINISH = 4;
    static final int DB2_SCAN_FINISH = 5;
    static final int DB3_SCAN_FINISH = 6;
    static final int DB4_SCAN_FINISH = 7;
    static final int DB_NOT_HAS_DATA = 8;
    static final int SCAN_ANDROID_DATA_FINISH = 9;
    static final int CACHE_FROM_BACK_SCAN = 10;

    public Context context;
    public QueryFileUtil.Listener callback;
    /**
     * Created anew by each startScan on a new thread, before ScanTask is handed to TaskRunner, so
     * every task can post to it.
     */
    public Handler handler;
    /**
     *所有类型的垃圾集合
     */
    public List<OneLevelGarbageInfo> allGarbage = new ArrayList<>();
    /**
     * android/data下的垃圾
     */
    public List<OneLevelGarbageInfo> androidDataGarbage;
    /**
     * 内存垃圾
     */
    public List<OneLevelGarbageInfo> memoryGarbage;
    /**
     * apk类型的垃圾
     */
    public List<OneLevelGarbageInfo> apkGarbage;
    /**
     * 系统缓存垃圾
     */
    public List<OneLevelGarbageInfo> systemGarbage;
    /**
     * 应用缓存垃圾
     */
    public List<SecondLevelGarbageInfo> appCacheGarbage;
    /**
     * 数据库类型的垃圾
     */
    public List<OneLevelGarbageInfo> dbGarbage;
    /**
     * Path records read by ScanTask, which normalizes and filters them and then splits them into
     * four slices for the Db tasks.
     */
    public List<PathRecord> dbFiles;
    /**
     * Package records read by ScanTask; dealGarbageList groups pendingGarbage only when this list
     * is non-empty.
     */
    public List<PackageRecord> dbEntries;
    public QueryFileUtil queryFileUtil;
    /**
     * One flag per scan. mergeAndFinish needs all six to be true; in the code shown they become
     * true only inside handleMessage and the methods it calls.
     */
    public boolean androidDataScanFinished;
    public boolean apkScanFinished;
    public boolean memoryScanFinished;
    public boolean systemScanFinished;
    public boolean appCacheScanFinished;
    public boolean dbScanFinished;
    /**
     * Per-slice flags for the database scan; dealGarbageList sets them back to false once all four
     * are true, so the grouping runs once per set of slices.
     */
    public boolean db1Finished=false;
    public boolean db2Finished=false;
    public boolean db3Finished=false;
    public boolean db4Finished=false;
    /**
     * Collects the lists sent by the four slices until dealGarbageList moves them into one group.
     */
    public List<SecondLevelGarbageInfo> pendingGarbage=new ArrayList<>();

    /**
     * The same listener is kept as callback for onTotal and onFinished and is also set on
     * queryFileUtil for size updates. queryFileUtil is built from the app-wide context, not from
     * the context argument.
     */
    public CleanUtils2(Context context, QueryFileUtil.Listener listener){
        this.callback = listener;
        queryFileUtil = new QueryFileUtil(AppHolder.Holder.INSTANCE.context);
        queryFileUtil.listener = listener;
        this.context=context;
    }

    /**
     * Does nothing unless GarbageScanner.isReady() is true. The type is passed on to ScanTask as
     * its mode.
     */
    public void startScan(final int type){
        if (GarbageScanner.isReady()){
            dbScanFinished=false;
            apkScanFinished=false;
            memoryScanFinished=false;
            systemScanFinished=false;
            appCacheScanFinished=false;
            db1Finished=false;
            db2Finished=false;
            db3Finished=false;
            db4Finished=false;
            androidDataScanFinished=false;
            // These two get new lists, so a reference taken from a previous scan keeps its
            // contents; the result lists below are cleared in place instead, so each task's "null
            // or empty" check passes and it scans again.
            allGarbage=new ArrayList<>();
            pendingGarbage=new ArrayList<>();
            if (androidDataGarbage!=null){
                androidDataGarbage.clear();
            }else {
                androidDataGarbage = new ArrayList<>();
            }
            if (memoryGarbage!=null){
                memoryGarbage.clear();
            }else {
                memoryGarbage = new ArrayList<>();
            }
            if (apkGarbage!=null){
                apkGarbage.clear();
            }else {
                apkGarbage = new ArrayList<>();
            }
            if (systemGarbage!=null){
                systemGarbage.clear();
            }else {
                systemGarbage = new ArrayList<>();
            }
            if (appCacheGarbage!=null){
                appCacheGarbage.clear();
            }else {
                appCacheGarbage = new ArrayList<>();
            }
            if (dbGarbage!=null){
                dbGarbage.clear();
            }else{
                dbGarbage = new ArrayList<>();
            }
            // Each startScan starts a new thread; a thread's loop ends only when mergeAndFinish
            // quits it.
            WorkerThread handlerThread=new WorkerThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
            handlerThread.setName(ThreadNames.makeThreadName(handlerThread.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
            handlerThread.start();

            // All messages are handled in order on this one thread, so flag updates, slice merging
            // and the final merge never run at the same time.
            handler=new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what){
                        case SCAN_ANDROID_DATA_FINISH:
                            androidDataScanFinished = true;
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,androiddata_scan_finish");
                            mergeAndFinish();
                            break;
                        case APK_SCAN_FINISH:
                            apkScanFinished=true;
                            mergeAndFinish();
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,apk_scan_finish");
                            break;
                        case MEMORY_SCAN_FINISH:
                            memoryScanFinished=true;
                            mergeAndFinish();
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,process_scan_finish");
                            break;
                        case SYSTEM_SCAN_FINISH:
                            systemScanFinished=true;
                            mergeAndFinish();
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,system_scan_finish");
                            break;
                        case APPCACHE_SCAN_FINISH:
                            appCacheScanFinished=true;
                            mergeAndFinish();
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,appcache_scan_finish");
                            break;
                        case DB1_SCAN_FINISH:
                            // Each database case adds its non-empty slice to pendingGarbage, sets
                            // its own flag, and leaves it to dealGarbageList to tell whether all
                            // four have arrived.
                            List<SecondLevelGarbageInfo> garbageInfos= (List<SecondLevelGarbageInfo>) msg.obj;
                            if (garbageInfos!=null&&garbageInfos.size()>0){
                                pendingGarbage.addAll(garbageInfos);
                            }
                            db1Finished=true;
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,db1_scan_finish");
                            break;
                        case DB2_SCAN_FINISH:
                            List<SecondLevelGarbageInfo> two= (List<SecondLevelGarbageInfo>) msg.obj;
                            if (two!=null&&two.size()>0){
                                pendingGarbage.addAll(two);
                            }
                            db2Finished=true;
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,db2_scan_finish");
                            break;
                        case DB3_SCAN_FINISH:
                            List<SecondLevelGarbageInfo> three= (List<SecondLevelGarbageInfo>) msg.obj;
                            if (three!=null&&three.size()>0){
                                pendingGarbage.addAll(three);
                            }
                            db3Finished=true;
                            dealGarbageList(CleanUtils2.this);
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,db3_scan_finish");
                            break;
                        case DB4_SCAN_FINISH:
                            List<SecondLevelGarbageInfo> four= (List<SecondLevelGarbageInfo>) msg.obj;
                            if (four!=null&&four.size()>0){
                                pendingGarbage.addAll(four);
                            }
                            db4Finished=true;
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,db4_scan_finish");
                            dealGarbageList(CleanUtils2.this);
                            break;
                        // Both cases mark the database scan done directly, without
                        // dealGarbageList: the first when there is nothing to scan or the scan
                        // failed, the second when an earlier database result is kept.
                        case DB_NOT_HAS_DATA:
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,-226-- 数据库扫描异常或者读取数据库时点击暂停不扫描数据库返回");
                            dbScanFinished=true;
                            mergeAndFinish();
                            break;
                        case CACHE_FROM_BACK_SCAN:
                            LogUtils.i("CleanTrace:Class name = CleanUtils2 ,methodname = handleMessage ,-393--用后台扫描的缓存");
                            dbScanFinished=true;
                            mergeAndFinish();
                            break;
                    }
                }
            };

            TaskRunner.execute(new ScanTask(this, type));
        }
    }

    /**
     * Does nothing until all six scans are done. Then it folds the android/data results into
     * dbGarbage by package name and wraps app cache into one group placed first. It appends db,
     * apk, memory and system results to allGarbage in that order, then calls onFinished and
     * ends the handler thread.
     */
    public final void mergeAndFinish() {
        if (appCacheScanFinished&&dbScanFinished&&apkScanFinished&&memoryScanFinished&&systemScanFinished&&androidDataScanFinished){
            if (dbGarbage==null){
                dbGarbage=new ArrayList<>();
            }
            if (androidDataGarbage!=null&&androidDataGarbage.size()>0) {
                for (OneLevelGarbageInfo info : androidDataGarbage) {
                    boolean findTheApp = false;
                    // Package names are compared in lower case, so "Com.Example" merges into
                    // "com.example": the sizes are added and the children appended. An
                    // android/data entry with no match is added as a new group.
                    for (int i = 0; i < dbGarbage.size(); i++) {
                        if (dbGarbage.get(i) != null && !TextUtils.isEmpty(dbGarbage.get(i).getAppPackageName())&&!TextUtils.isEmpty(info.getAppPackageName())&&
                                dbGarbage.get(i).getAppPackageName().toLowerCase().equals(info.getAppPackageName().toLowerCase())) {
                            findTheApp = true;
                            dbGarbage.get(i).setTotalSize(dbGarbage.get(i).getTotalSize()+info.getTotalSize());
                            dbGarbage.get(i).getSubGarbages().addAll(info.getSubGarbages());
                            break;
                        }
                    }
                    if (!findTheApp){
                        dbGarbage.add(info);
                    }
                }
            }
            // The app cache items are wrapped into one group whose total is the sum of the
            // non-null children; sizes of 2, 5 and 0 give 7. It goes in at index 0, so it is first
            // in dbGarbage and therefore first in allGarbage.
            if (appCacheGarbage!=null&&appCacheGarbage.size()>0){
                OneLevelGarbageInfo item=new OneLevelGarbageInfo();
                item.setSubGarbages(appCacheGarbage);
                long totalSize = 0;
                for (SecondLevelGarbageInfo info : appCacheGarbage) {
                    if (info!=null){
                        totalSize += info.getGarbageSize();
                        if (info.isChecked()){
                            info.getGarbageSize();
                        }
                        item.addSubItem(info);
                    }
                }
                item.setTotalSize(totalSize);
                item.setAppGarbageName("系统缓存");
                item.setGarbageType(GarbageType.TYPE_CACHE);
                item.setAllChecked(true);
                dbGarbage.add(0,item);
            }
            // Resulting order in allGarbage: database groups (app cache group first, android/data
            // merged in), then apk, then memory, then system.
            if (!CollectionUtils.isEmpty(dbGarbage)){
                allGarbage.addAll(dbGarbage);
            }
            if (!CollectionUtils.isEmpty(apkGarbage)){
                allGarbage.addAll(apkGarbage);
            }
            if (!CollectionUtils.isEmpty(memoryGarbage)){
                allGarbage.addAll(memoryGarbage);
            }
            if (!CollectionUtils.isEmpty(systemGarbage)){
                allGarbage.addAll(systemGarbage);
            }
            if (callback != null){
                callback.onFinished();
            }
            // quitSafely lets messages already due be handled and then ends this thread's loop;
            // messages sent after that are not delivered.
            if (handler != null){
                handler.getLooper().quitSafely();
            }
        }
    }

    /**
     * Runs only when all four slice flags are true. When both dbEntries and pendingGarbage are
     * non-empty, every pending item goes into one "其他垃圾" group that is appended to dbGarbage.
     * Otherwise the database scan is simply marked done. Either way mergeAndFinish is called next.
     */
    public static void dealGarbageList(CleanUtils2 utils2) {
        if (utils2.db1Finished&&utils2.db2Finished&&utils2.db3Finished&&utils2.db4Finished){
            LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = dealGarbageList ,合并数据库垃圾 --start-- ")
                    .append(System.currentTimeMillis()).toString());
            // Resetting the flags first means a second call before new slices arrive does nothing.
            utils2.db1Finished=false;
            utils2.db2Finished=false;
            utils2.db3Finished=false;
            utils2.db4Finished=false;
            if (utils2.dbGarbage==null){
                utils2.dbGarbage=new ArrayList<>();
            }
            List<OneLevelGarbageInfo> result = new ArrayList<>();
            List<OneLevelGarbageInfo> problemList = new ArrayList<>();
            if (utils2.dbEntries!=null&&utils2.pendingGarbage!=null&&utils2.pendingGarbage.size()!=0&&utils2.dbEntries.size()!=0) {
                if (utils2.dbEntries.size() > 0) {
                    for (int i = 0; i < utils2.dbEntries.size(); i++) {
                        if (utils2.dbEntries.get(i) != null) {
                            OneLevelGarbageInfo temp = new OneLevelGarbageInfo();
                            for (int j = 0; j < utils2.pendingGarbage.size(); j++) {
                                // TextUtils.isEmpty(null) is always true, so this branch is never taken
                                if (utils2.pendingGarbage.get(j) != null&&!TextUtils.isEmpty(null)) {
                                    throw null;
                                }
                            }
                            if (temp.getTotalSize() > 0) {
                                throw null;
                            }
                        }
                    }
                }
                //有其他垃圾，加上去
                if (utils2.pendingGarbage.size() > 0) {
                    OneLevelGarbageInfo otherGarbage = null;
                    for (OneLevelGarbageInfo obj : problemList) {
                        //判断currentItem为"其他垃圾"
                        if ("其他垃圾".equals(obj.getAppGarbageName())) {
                            otherGarbage = obj;
                            break;
                        }
                    }
                    // A new group starts with the TYPE_AD type, the "其他垃圾" name and all items
                    // checked.
                    if (null == otherGarbage) {
                        otherGarbage = new OneLevelGarbageInfo();
                        otherGarbage.setGarbageType(GarbageType.TYPE_AD);
                        otherGarbage.setAppGarbageName("其他垃圾");
                        otherGarbage.setAllChecked(true);
                    }
                    // Each item is added as a child and its size summed: items of 10 and 20 bytes
                    // give a total of 30. The package name and type are overwritten on every item,
                    // so the group ends with those of the last item.
                    for (SecondLevelGarbageInfo garbageLevel2 : utils2.pendingGarbage) {
                        otherGarbage.addSecondGarbage(garbageLevel2);
                        long togetherSize = otherGarbage.getTotalSize();
                        otherGarbage.setTotalSize(togetherSize + garbageLevel2.getGarbageSize());
                        otherGarbage.setAppPackageName(garbageLevel2.getPackageName());
                        otherGarbage.setGarbageType(garbageLevel2.getGarbageType());
                        LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = dealGarbageList ,garbageType = ")
                                .append(garbageLevel2.getGarbageType().toString()).toString());
                    }
                    problemList.add(otherGarbage);
                    // Cleared so these items are not added again.
                    utils2.pendingGarbage.clear();
                }
                // mergeAndFinish later merges the android/data entries into this list and puts the
                // app cache group in front of it.
                utils2.dbGarbage.addAll(problemList);
                utils2.dbGarbage.addAll(result);
                utils2.dbScanFinished=true;
                LogUtils.i(StringBuilderFactory.create("CleanTrace:Class name = CleanUtils2 ,methodname = dealGarbageList ---合并数据库垃圾 --end-- ")
                        .append(System.currentTimeMillis()).toString());
                utils2.mergeAndFinish();
            }else {
                utils2.dbScanFinished=true;
                utils2.mergeAndFinish();
            }
        }
    }

    /**
     * Sets only the context; callback, queryFileUtil and handler stay null until assigned.
     */
    public CleanUtils2(Context context) {
        this.context = context;
    }
}
