package com.solberel.base_clean.newclean.utils;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.blankj.utilcode.util.LogUtils;
import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CacheSizeComparator;
import unnamed.FilePath;
import unnamed.GarbageScanner;
import unnamed.PathRecord;

/**
 * Finds each kind of junk: files on the external storage, app caches from the system's storage
 * stats and running processes. Each size found goes to the listener as it is found.
 */
public class QueryFileUtil {
    public interface Listener {
        void onSize(long size);

        void onCheckedSize(long size);

        void onTotal(int total);

        void onFinished();
    }

    /** Folders of the user's own media, which no rule may clean. */
    private static final String[] KEPT_FOLDERS = {"DCIM", "Pictures", "Movies", "Music", "Download", "Documents"};

    public final Context context;
    public Listener listener;
    /** The processes running when the scan was set up. */
    public List<ActivityManager.RunningAppProcessInfo> processList;
    /** PackageManager's getPackageSizeInfo, looked up below Android O. */
    public Method packageSizeInfoMethod;

    public QueryFileUtil(Context context) {
        this.context = context;
        processList = activityManager().getRunningAppProcesses();
    }

    private ActivityManager activityManager() {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    private void report(SecondLevelGarbageInfo info) {
        if (listener != null) {
            listener.onSize(info.getGarbageSize());
            if (info.isChecked()) {
                listener.onCheckedSize(info.getGarbageSize());
            }
        }
    }

    /**
     * Wraps the items into one group of the type, or gives an empty list when there are none.
     */
    private static List<OneLevelGarbageInfo> group(String name, GarbageType type, List<SecondLevelGarbageInfo> items) {
        List<OneLevelGarbageInfo> groups = new ArrayList<>();
        if (!items.isEmpty()) {
            OneLevelGarbageInfo group = new OneLevelGarbageInfo();
            group.setAppGarbageName(name);
            group.setGarbageType(type);
            group.setAllChecked(true);
            for (SecondLevelGarbageInfo item : items) {
                group.addSecondGarbage(item);
                group.setTotalSize(group.getTotalSize() + item.getGarbageSize());
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * Puts each file under dir that the filter takes into out.
     */
    public static void collectFiles(File dir, FileFilter filter, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, filter, out);
            } else if (filter.accept(child)) {
                out.add(child);
            }
        }
    }

    /**
     * Each file on the external storage that the filter takes, as an item of the type.
     */
    private List<SecondLevelGarbageInfo> scanFiles(FileFilter filter, GarbageType type, boolean checked) {
        List<File> files = new ArrayList<>();
        collectFiles(Environment.getExternalStorageDirectory(), filter, files);
        List<SecondLevelGarbageInfo> items = new ArrayList<>();
        for (File file : files) {
            SecondLevelGarbageInfo item = GarbageScanner.scanDir(file, false);
            item.setGarbageName(file.getName());
            item.setFilecatalog(file.getPath());
            item.setChecked(checked);
            item.setGarbageType(type);
            report(item);
            items.add(item);
        }
        return items;
    }

    /**
     * True when the file's name ends with one of the suffixes, in any case.
     */
    public static boolean hasSuffix(File file, String... suffixes) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The .apk files on the external storage.
     */
    public List<OneLevelGarbageInfo> scanApk(boolean checked) {
        return group("安装包", GarbageType.TYPE_APK, scanFiles(file -> hasSuffix(file, ".apk"), GarbageType.TYPE_APK, checked));
    }

    /**
     * The log and temporary files on the external storage.
     */
    public List<OneLevelGarbageInfo> scanSystem(boolean checked) {
        return group("系统垃圾", GarbageType.TYPE_SYSTEM,
                scanFiles(file -> hasSuffix(file, ".log", ".tmp"), GarbageType.TYPE_SYSTEM, checked));
    }

    /**
     * An app's cache of the given size, named by the app's label.
     */
    public SecondLevelGarbageInfo appCache(String packageName, long size, boolean checked) {
        PackageManager pm = context.getPackageManager();
        String name = packageName;
        try {
            name = pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.i("no label for " + packageName);
        }
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        info.setGarbageSize(size);
        info.setGarbageName(name);
        info.setAppGarbageName(name);
        info.setPackageName(packageName);
        info.setFilecatalog(packageName);
        info.setChecked(checked);
        info.setGarbageType(GarbageType.TYPE_CACHE);
        report(info);
        return info;
    }

    /**
     * The cache of each installed app that is not a system app, from the system's storage stats,
     * largest first (Android O and later).
     */
    public List<SecondLevelGarbageInfo> scanAppCacheGarbage(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        StorageStatsManager statsManager = context.getSystemService(StorageStatsManager.class);
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            StorageStats stats;
            try {
                stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, app.packageName, Process.myUserHandle());
            } catch (PackageManager.NameNotFoundException | SecurityException e) {
                // an app whose stats can't be read is left out; the others are still listed
                continue;
            }
            if (stats.getCacheBytes() > 0) {
                list.add(appCache(app.packageName, stats.getCacheBytes(), checked));
            }
        }
        Collections.sort(list, new CacheSizeComparator(this));
        return list;
    }

    /**
     * The memory that each given process of another app holds.
     */
    public List<OneLevelGarbageInfo> scanRunningProcesses(List<ActivityManager.RunningAppProcessInfo> processes, boolean checked) throws IOException {
        List<SecondLevelGarbageInfo> items = new ArrayList<>();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process == null || context.getPackageName().equals(process.processName)) {
                    continue;
                }
                Debug.MemoryInfo[] memory = activityManager().getProcessMemoryInfo(new int[]{process.pid});
                long size = memory != null && memory.length > 0 ? memory[0].getTotalPss() * 1024L : 0L;
                if (size > 0) {
                    SecondLevelGarbageInfo item = new SecondLevelGarbageInfo();
                    item.setGarbageSize(size);
                    item.setGarbageName(process.processName);
                    item.setFilecatalog(process.processName);
                    item.setPackageName(process.pkgList != null && process.pkgList.length > 0 ? process.pkgList[0] : process.processName);
                    item.setChecked(checked);
                    item.setGarbageType(GarbageType.TYPE_MEMORY);
                    report(item);
                    items.add(item);
                }
            }
        }
        return group("内存加速", GarbageType.TYPE_MEMORY, items);
    }

    /**
     * The memory of the processes running now (below Android N, where all of them are listed).
     */
    public List<OneLevelGarbageInfo> scanMemoryGarbage(boolean checked) throws IOException {
        return scanRunningProcesses(activityManager().getRunningAppProcesses(), checked);
    }

    /**
     * The rule paths from start to end that exist and hold files.
     */
    public List<SecondLevelGarbageInfo> scanDb(List<PathRecord> files, int start, int end, int total) {
        LogUtils.i("scanDb " + start + " to " + end + " of " + total);
        List<SecondLevelGarbageInfo> list = new ArrayList<>();
        for (int i = start; i < end && i < files.size(); i++) {
            PathRecord record = files.get(i);
            FilePath path = new FilePath(record.path);
            if (!path.exists()) {
                continue;
            }
            SecondLevelGarbageInfo item = GarbageScanner.scanDir(path, false);
            if (item.getFilesCount() > 0 && item.getGarbageSize() > 0) {
                item.setGarbageName(path.getName());
                item.setFilecatalog(record.path);
                item.setPackageName(record.packageName);
                item.setChecked(true);
                item.setGarbageType(GarbageType.TYPE_AD);
                report(item);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Puts each folder inside dir into dirs, its path to its name. Hidden folders are left out
     * unless withHidden.
     */
    public void collectSubDirs(Map<String, String> dirs, File dir, boolean withHidden) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory() && (withHidden || !child.getName().startsWith("."))) {
                dirs.put(child.getPath(), child.getName());
            }
        }
    }

    /**
     * True for a path that no rule may clean: the storage's root and the user's media folders.
     */
    public static boolean isExcluded(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path.equals(root)) {
            return true;
        }
        for (String folder : KEPT_FOLDERS) {
            String kept = root + "/" + folder;
            if (path.equalsIgnoreCase(kept) || path.toLowerCase(Locale.ROOT).startsWith(kept.toLowerCase(Locale.ROOT) + "/")) {
                return true;
            }
        }
        return false;
    }
}
