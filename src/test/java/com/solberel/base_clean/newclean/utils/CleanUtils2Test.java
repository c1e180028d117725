/*
 * Exercises CleanUtils2's junk scan under Robolectric. setUp writes files of 100, 200 and 300
 * bytes onto mounted external storage and installs a package whose cache stats report 400 bytes.
 * Each test then adds path rules to the DbHolder database, or sets the scanner's fields and flags
 * by hand. A shared listener adds up the reported sizes, keeps the last total, counts finish calls
 * and opens a latch, so scan() can wait for the background work. Group lists are compared as
 * "name:size:count" strings.
 */
package com.solberel.base_clean.newclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import com.solberel.base_clean.newclean.bean.GarbageType;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.DbHolder;

@RunWith(RobolectricTestRunner.class)
public class CleanUtils2Test {
    /**
     * The fake app's package, used both for its folder under android/data and for the rule rows.
     */
    static final String PKG = "com.example.junk";

    Application app;
    File root;
    /**
     * Listener callbacks can come on scan threads, so each counter is atomic.
     */
    final AtomicLong size = new AtomicLong();
    final AtomicLong checkedSize = new AtomicLong();
    /**
     * Stays -1 until onTotal is called, so a test can tell a total of zero from no call.
     */
    final AtomicInteger total = new AtomicInteger(-1);
    final AtomicInteger finished = new AtomicInteger();
    /**
     * Counts one: the first onFinished releases scan(), and any later call shows only in finished.
     */
    final CountDownLatch done = new CountDownLatch(1);
    final QueryFileUtil.Listener listener = new QueryFileUtil.Listener() {
        @Override public void onSize(long s) { size.addAndGet(s); }
        @Override public void onCheckedSize(long s) { checkedSize.addAndGet(s); }
        @Override public void onTotal(int t) { total.set(t); }
        @Override public void onFinished() { finished.incrementAndGet(); done.countDown(); }
    };

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        // An apk at the storage root, 100 bytes.
        write(new File(root, "old.apk"), 100);
        // 200 bytes in the package's own cache folder under android/data.
        write(new File(root, "android/data/" + PKG + "/cache/c.bin"), 200);
        // 300 bytes in a folder that only a rule row names.
        write(new File(root, "ruledir/x.bin"), 300);

        // The label is the name that a group named after this app shows.
        install(PKG).applicationInfo.nonLocalizedLabel = "Junk App";
        cacheBytes(PKG, 400);
        // Gives the app under test its own stats record with zero cache bytes, so it adds nothing
        // to the cache total.
        cacheBytes(app.getPackageName(), 0);
    }

    PackageInfo install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        return info;
    }

    static void write(File file, int bytes) throws IOException {
        // Parent folders are created first, and the file holds the given number of zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    void cacheBytes(String pkg, long bytes) {
        StorageStats stats = new StorageStats();
        stats.cacheBytes = bytes;
        // Stats are registered for the default volume and the current user.
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    void rule(String path, String pkg) {
        // A rule is a PathRecord row that maps a path to a package, plus a PackageRecord row for
        // that package. CONFLICT_IGNORE lets several rules share one package row without failing.
        SQLiteDatabase db = DbHolder.INSTANCE.store.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("path", path);
        row.put("packageName", pkg);
        db.insert("PathRecord", null, row);
        ContentValues entry = new ContentValues();
        entry.put("packageName", pkg);
        db.insertWithOnConflict("PackageRecord", null, entry, SQLiteDatabase.CONFLICT_IGNORE);
    }

    CleanUtils2 scan() throws InterruptedException {
        CleanUtils2 utils = new CleanUtils2(app, listener);
        utils.startScan(0);
        // Waits up to 20 seconds for the first onFinished; false fails the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return utils;
    }

    static List<String> names(List<OneLevelGarbageInfo> groups) {
        List<String> names = new ArrayList<>();
        for (OneLevelGarbageInfo group : groups) {
            // Each group becomes name:totalSize:itemCount, for example "name:500:2" for one group
            // of two items adding up to 500.
            names.add(group.getAppGarbageName() + ":" + group.getTotalSize() + ":" + group.getSubGarbages().size());
        }
        return names;
    }

    @Test
    public void startScanReportsEveryTypeMerged() throws Exception {
        // The excluded, blank and adjacent rows check that the path loop keeps every usable rule.
        rule("/DCIM/Camera", PKG);
        // A blank path.
        rule("  ", PKG);
        // Doubled and trailing slashes; the result below shows this path resolving to root +
        // "/ruledir".
        rule("//ruledir/", PKG);
        // A path with no files on disk.
        rule("/nothing/here", PKG);
        CleanUtils2 utils = scan();
        // Gives late callbacks time to arrive, so a second onFinished would be counted.
        Thread.sleep(200);

        assertEquals(1, finished.get());
        assertEquals(3 + 4, total.get());
        // app cache first; the rule group with PKG's android/data folded in; then the apk.
        assertEquals(Arrays.asList("系统缓存:400:1", "其他垃圾:500:2", "安装包:100:1"), names(utils.allGarbage));
        assertEquals(GarbageType.TYPE_CACHE, utils.allGarbage.get(0).getGarbageType());
        assertEquals(PKG, utils.allGarbage.get(1).getAppPackageName());
        assertEquals(root + "/ruledir", utils.allGarbage.get(1).getSubGarbages().get(0).getFilecatalog());
        // 400 + 500 + 100 = 1000, and every reported byte is also reported as checked.
        assertEquals(1000, size.get());
        assertEquals(1000, checkedSize.get());
    }

    @Test
    public void withoutRuleRowsAndroidDataStandsAlone() throws Exception {
        // With no PathRecord rows the rule scan reports a total of 0, and the 200-byte
        // android/data folder stays a group of its own under the app's label.
        DbHolder.INSTANCE.store.getWritableDatabase().delete("PathRecord", null, null);
        CleanUtils2 utils = scan();

        assertEquals(0, total.get());
        assertEquals(Arrays.asList("系统缓存:400:1", "Junk App:200:1", "安装包:100:1"), names(utils.allGarbage));
    }

    @Test
    public void anAppWithoutStatsLeavesTheOtherCachesListed() throws Exception {
        // Installed with no stats record; the scan must still finish and list the other caches.
        install("com.example.nostats");
        install("com.example.other");
        cacheBytes("com.example.other", 150);
        DbHolder.INSTANCE.store.getWritableDatabase().delete("PathRecord", null, null);
        CleanUtils2 utils = scan();

        assertEquals(1, finished.get());
        // 550 = 400 + 150 from the two apps that have stats, as two items; the package without
        // stats adds no item.
        assertEquals(Arrays.asList("系统缓存:550:2", "Junk App:200:1", "安装包:100:1"), names(utils.allGarbage));
        // 850 = 550 + 200 + 100.
        assertEquals(850, size.get());
    }

    @Test
    public void pendingItemsMakeOneOtherGroupEachItemOnce() {
        // No scan is started; the fields are set directly to drive dealGarbageList.
        CleanUtils2 utils = new CleanUtils2(app, listener);
        utils.dbEntries = new ArrayList<>(Arrays.asList(new unnamed.PackageRecord()));
        utils.pendingGarbage.add(item("a", 100));
        utils.pendingGarbage.add(item("b", 250));
        // Three of the four db flags are set, so the first call below must not build groups yet.
        utils.db1Finished = utils.db2Finished = utils.db3Finished = true;

        CleanUtils2.dealGarbageList(utils);
        assertTrue(utils.dbGarbage == null || utils.dbGarbage.isEmpty());
        utils.db4Finished = true;
        // Now all four flags are set, and the two pending items, 100 + 250 = 350, form one group.
        CleanUtils2.dealGarbageList(utils);

        assertTrue(utils.dbScanFinished);
        assertEquals(Arrays.asList("其他垃圾:350:2"), names(utils.dbGarbage));
        assertEquals("b", utils.dbGarbage.get(0).getAppPackageName());
        // The pending list is empty afterwards, so another pass cannot count the same items again.
        assertTrue(utils.pendingGarbage.isEmpty());
        // Building the db groups does not by itself finish the whole scan.
        assertEquals(0, finished.get());
    }

    @Test
    public void mergeFoldsAndroidDataByPackageIgnoringCase() {
        CleanUtils2 utils = new CleanUtils2(app, listener);
        // com.Foo and com.foo differ only in case, and two groups have an empty package.
        utils.dbGarbage = new ArrayList<>(Arrays.asList(group("com.Foo", 10), group("", 1)));
        utils.androidDataGarbage = new ArrayList<>(Arrays.asList(group("com.foo", 5), group("", 2)));
        utils.appCacheScanFinished = utils.dbScanFinished = utils.apkScanFinished = true;
        utils.memoryScanFinished = utils.systemScanFinished = true;

        // androidDataScanFinished is still false, so the merge waits and no finish is reported.
        utils.mergeAndFinish();
        assertEquals(0, finished.get());
        utils.androidDataScanFinished = true;
        utils.mergeAndFinish();

        assertEquals(1, finished.get());
        // com.Foo absorbs com.foo: 10 + 5 = 15 with two items, under the dbGarbage group's name.
        // The two empty-package groups are not merged and stay apart.
        assertEquals(Arrays.asList("com.Foo:15:2", ":1:1", ":2:1"), names(utils.allGarbage));
    }

    /**
     * Makes an ad-type item with the given package and size.
     */
    static SecondLevelGarbageInfo item(String pkg, long size) {
        SecondLevelGarbageInfo item = new SecondLevelGarbageInfo();
        item.setPackageName(pkg);
        item.setGarbageSize(size);
        item.setGarbageType(GarbageType.TYPE_AD);
        return item;
    }

    /**
     * Makes a group named after its package, with one item whose size equals the group total.
     */
    static OneLevelGarbageInfo group(String pkg, long size) {
        OneLevelGarbageInfo group = new OneLevelGarbageInfo();
        group.setAppPackageName(pkg);
        group.setAppGarbageName(pkg);
        group.setTotalSize(size);
        group.addSecondGarbage(item(pkg, size));
        return group;
    }
}
