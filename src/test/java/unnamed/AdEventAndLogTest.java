/*
 * Checks two paths. The first is AdEventTracker's singleton reporting, which must leave
 * StatisticsManager's pending upload list empty for these reports. The second is
 * AdLogWriter.appendLog, which writes nothing while AdConfigHelper.adLogEnabled is false and
 * otherwise puts the newest line, prefixed with logKey, at the top of the log file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdEventAndLogTest {
    @Test
    public void reportsWithoutAnEventNameAreNotUploaded() {
        Context context = RuntimeEnvironment.getApplication();
        // The pending list belongs to a shared singleton, so leftovers from other tests are
        // cleared first.
        StatisticsManager.getInstance().pending.clear();
        AdEventTracker tracker = AdEventTracker.getInstance(context);
        // Repeated calls give the same tracker.
        assertSame(tracker, AdEventTracker.getInstance(context));
        Map<String, Object> extensions = new HashMap<>();
        extensions.put("source", "csj");

        // the event names are hidden strings, empty here: the code sends no event without a name
        tracker.reportAdShow(new SceneAdRequest("1826"), "0", "", 3, extensions, null);
        tracker.reportAdClick(new SceneAdRequest("x"), "1", "no fill", 0, null, new HashMap<>());
        assertTrue(StatisticsManager.getInstance().pending.isEmpty());
    }

    @Test
    public void appendLogAddsThenRewritesTheEntryOfItsKey() {
        AdConfigHelper.adLogEnabled = false;
        AdLogWriter.appendLog("off");
        // With logging off, not even the log folder is created.
        assertFalse(new File(AdConfigHelper.getLogDir()).exists());

        // the log's file name is a hidden string, empty here: the entries go to the log folder's path
        AdConfigHelper.adLogEnabled = true;
        AdConfigHelper.logKey = "k";
        AdLogWriter.appendLog("A");
        assertEquals("kA\n", FileUtil.read(AdConfigHelper.getLogDir(), AdLogWriter.logFileName));
        AdLogWriter.appendLog("B");
        // Only the newest line carries the key: the second write puts kB on top and leaves the
        // earlier line as A without its key.
        assertEquals("kB\nA\n", FileUtil.read(AdConfigHelper.getLogDir(), AdLogWriter.logFileName));
        // The flag is static, so it is switched off again to keep it from leaking into later
        // tests.
        AdConfigHelper.adLogEnabled = false;
    }
}
