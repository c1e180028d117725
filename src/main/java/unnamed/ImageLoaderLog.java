package unnamed;

import com.blankj.utilcode.util.LogUtils;

/**
 * The image loader's log.
 */
public final class ImageLoaderLog {
    public static void debug(String message, Object... args) {
        LogUtils.d(String.format(message, args));
    }
}
