package unnamed;

import android.os.Environment;

import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;

/**
 * Measures junk on the external storage.
 */
public final class GarbageScanner {
    /**
     * True when the external storage is mounted, so there is something to scan.
     */
    public static boolean isReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Counts the files under dir (or dir itself, when it is a file) and their total size. With
     * topOnly, the files in sub folders are left out.
     */
    public static SecondLevelGarbageInfo scanDir(File dir, boolean topOnly) {
        SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
        measure(dir, topOnly, true, info);
        return info;
    }

    private static void measure(File file, boolean topOnly, boolean top, SecondLevelGarbageInfo info) {
        if (file.isFile()) {
            info.setFilesCount(info.getFilesCount() + 1);
            info.setGarbageSize(info.getGarbageSize() + file.length());
            return;
        }
        File[] children = file.listFiles();
        if (children == null || (topOnly && !top)) {
            return;
        }
        for (File child : children) {
            measure(child, topOnly, false, info);
        }
    }
}
