package unnamed;

import android.os.Environment;
import android.text.TextUtils;

/**
 * Turns a rule's path into an absolute path on the external storage.
 */
public final class PathUtils {
    /**
     * Trims the path, drops repeated and trailing slashes and puts it under the external
     * storage. A blank path gives "".
     */
    public static String normalize(String path) {
        if (path == null || TextUtils.isEmpty(path.trim())) {
            return "";
        }
        String p = ("/" + path.trim()).replaceAll("/+", "/");
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return p.startsWith(root + "/") || p.equals(root) ? p : root + p;
    }
}
