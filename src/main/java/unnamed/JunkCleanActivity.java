/*
 * Runs the junk scan screen. onCreate wires up the views and starts CleanUtils2, whose onSize
 * callbacks add each found size into scanData while the scan runs. When the scan finishes, the
 * lottie view is told to end on the UI thread, and its onEnterResultView callback calls
 * showResult. showResult formats the total and builds a flat list of group rows and item rows,
 * with rowInfos kept in step so a tap can find the item behind its row.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.junkclean.bean.JunkCleanInfo;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView;
import com.solberel.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.solberel.base_clean.newclean.bean.SecondLevelGarbageInfo;
import com.solberel.base_clean.newclean.utils.CleanUtils2;
import com.solberel.base_clean.newclean.utils.QueryFileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk clean screen: it scans when it opens, under an animation, then lists each group of
 * junk found, with its items, under the total. A tap on an item shows its details.
 */
public class JunkCleanActivity extends Activity implements QueryFileUtil.Listener, NewJunkCleanLottieView.Listener {
    public static final int STATE_SCANNING = 0;
    public static final int STATE_FINISHED = 1;

    public interface Callback {
    }

    public CleanUtils2 cleanUtils;
    /**
     * Starts at zero bytes in the scanning state; onSize adds to the size and showResult switches
     * the state to finished.
     */
    public final NewJunkScanData scanData = new NewJunkScanData(0L, STATE_SCANNING, "", "");
    public NewJunkCleanLottieView lottieView;
    public TextView totalView;
    public ListView listView;
    /** The item behind each row of the list; null for a group's row. */
    public final List<JunkCleanInfo> rowInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        totalView = findViewById(R.id.junk_total);
        listView = findViewById(R.id.junk_list);
        lottieView = findViewById(R.id.junk_lottie);
        lottieView.listener = this;
        // Positions line up with rowInfos because showResult adds exactly one entry for each row
        // it lists; group rows hold null, so tapping them does nothing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JunkCleanInfo info = rowInfos.get(position);
            if (info != null) {
                DialogHelper.show(this, new JunkCleanDialogBinder(info, this));
            }
        });
        cleanUtils = new CleanUtils2(this, this);
        cleanUtils.startScan(0);
    }

    @Override
    public synchronized void onSize(long size) {
        scanData.setFileSize(scanData.getFileSize() + size);
    }

    @Override
    public void onCheckedSize(long size) {
    }

    @Override
    public void onTotal(int total) {
    }

    @Override
    public void onFinished() {
        // runOnUiThread posts the animation end to the UI thread when this callback arrives on
        // another thread.
        runOnUiThread(lottieView::endRun);
    }

    @Override
    public void onEnterResultView() {
        showResult();
    }

    /**
     * Shows the total found and a row per group, each followed by its items.
     */
    public void showResult() {
        // Takes the same lock as onSize, so the total formatted here includes every size added
        // before it.
        synchronized (this) {
            scanData.setState(STATE_FINISHED);
            scanData.setFileSizeText(FileSizeFormatter.format(scanData.get_fileSize()));
        }
        totalView.setText(getString(R.string.junk_clean_total, scanData.getFileSizeText()));
        rowInfos.clear();
        List<String> rows = new ArrayList<>();
        // For example, a group with two items gives three rows, the group line and then two
        // indented item lines, while rowInfos gets null and then the two items.
        for (OneLevelGarbageInfo group : cleanUtils.allGarbage) {
            rows.add(group.getAppGarbageName() + "  " + FileSizeFormatter.format(group.getTotalSize()));
            rowInfos.add(null);
            for (SecondLevelGarbageInfo item : group.getSubGarbages()) {
                rows.add("    " + item.getGarbageName() + "  " + FileSizeFormatter.format(item.getGarbageSize()));
                rowInfos.add(new JunkCleanInfo(item.getGarbageName(), item.getGarbageSize(), item.getFilecatalog()));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
