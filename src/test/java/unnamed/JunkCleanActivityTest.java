/*
 * A single Robolectric test that runs the junk scan over external storage holding one 2048-byte
 * APK. It waits until the total text appears, then checks the found total, the grouped result list
 * and the details dialog that opens when a file row is tapped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {
    @Test
    public void scanEndEntersResultAndItemTapShowsDetails() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 2048-byte old.apk is the only junk file, and 2048 bytes formats as 2.0KB in every text
        // below.
        File apk = new File(Environment.getExternalStorageDirectory(), "old.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[2048]);
        }
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        // The scan runs off the main thread, so this polls up to 500 times at 20 ms until the
        // total text is filled, idling the main looper each round to deliver the result.
        for (int i = 0; i < 500 && activity.totalView.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Once the result is shown, the animation view is expected to be gone.
        assertEquals(View.GONE, activity.lottieView.getVisibility());
        assertEquals("Found 2.0KB", activity.totalView.getText().toString());
        // Row 0 is the category heading and row 1 is the file under it, indented by four spaces.
        assertEquals("安装包  2.0KB", activity.listView.getAdapter().getItem(0));
        assertEquals("    old.apk  2.0KB", activity.listView.getAdapter().getItem(1));

        // Tapping position 1, the file row, opens the details dialog.
        activity.listView.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The file has no icon, so the icon view is hidden and the title takes the height meant
        // for dialogs without an icon.
        assertEquals(View.GONE, dialog.findViewById(R.id.app_icon).getVisibility());
        assertEquals("old.apk", ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.common_dialog_top_without_icon_height),
                dialog.findViewById(R.id.dialog_title).getLayoutParams().height);
        assertEquals("Total size: 2.0KB", ((TextView) dialog.findViewById(R.id.content_file_size)).getText().toString());
        assertEquals("Path: " + apk.getPath(), ((TextView) dialog.findViewById(R.id.content_path)).getText().toString());
    }
}
