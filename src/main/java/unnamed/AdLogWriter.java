package unnamed;

import android.os.Build;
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
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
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
                String newData = oldData.replaceAll(modifyStr, Matcher.quoteReplacement(entryToken + entryData + "\n"));

                FileUtil.write(AdConfigHelper.getLogDir(), assignFileName, newData);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
