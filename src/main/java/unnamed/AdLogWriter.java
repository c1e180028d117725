/*
 * Writes ad log entries to one file, each prefixed with the current log key and a suffix. When no
 * existing text carries that prefix, the entry is appended. Otherwise the text matched around the
 * prefix is replaced by the new entry and the whole file is rewritten.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdLogWriter {

    public static final String entrySuffix = StringDecoder.decode("");

    /**
     * 广告日志文件 名称
     */
    public static final String logFileName;

    static {
        StringDecoder.decode("");
        logFileName = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 广告日志文件 写入一条广告日志数据
     */
    public static void appendLog(String entryData) {
        if (!AdConfigHelper.isAdLogEnabled()) {
            return;
        }

        String assignFileName = logFileName;

        if (!TextUtils.isEmpty(entryData)) {
            String entryToken = AdConfigHelper.getLogKey() + entrySuffix;

            String oldData = FileUtil.read(AdConfigHelper.getLogDir(), assignFileName);
            if (TextUtils.isEmpty(oldData) || !oldData.contains(entryToken)) {
                FileUtil.writeAppend(AdConfigHelper.getLogDir(), assignFileName, entryToken + entryData, "\n");
            } else {
                String modifyStr = StringDecoder.decode("") + Pattern.quote(entryToken) + StringDecoder.decode("");
                // Pattern.quote makes the token match literally, and quoteReplacement stops any $
                // or \ in the entry from being read as a group reference.
                String newData = oldData.replaceAll(modifyStr, Matcher.quoteReplacement(entryToken + entryData + "\n"));

                FileUtil.write(AdConfigHelper.getLogDir(), assignFileName, newData);
            }
        }
    }
}
