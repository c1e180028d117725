package unnamed;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Shows a byte count in the largest fitting unit, such as "1.5MB".
 */
public final class FileSizeFormatter {
    public static String format(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }
}
