/*
 * Robolectric tests for file-manager screens, dialogs and small view helpers, each built on a
 * plain set-up activity or on the screen's own activity. A RecyclerView creates no children until
 * it is laid out, so the list tests click rows of a list that showList has already measured and
 * laid out; AdSdkFunctionsTest uses the same helper. Other tests feed in made-up input: a PNG
 * written to the public pictures folder, a faked visible display frame for the keyboard listener,
 * and a reflective call that starts the refresh spinner. Background work is awaited by polling
 * with short sleeps, and then the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blizzard.toolmodularui.adapter.ModularUiAdapter;
import com.blizzard.toolmodularui.bean.ModularInner;
import com.lorvaria.cleaner.R;
import com.noah.filemanager.activity.SmartPictureActivity;
import com.noah.filemanager.databinding.ActivitySmartPictureBinding;
import com.noah.filemanager.dialog.SortDialog;
import com.noah.filemanager.fragment.DocumentFragment;
import com.zp.z_file.content.ZFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileManagerWidgetsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own set-up activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void smartPictureShowsTheSizeThenStopsAtItsHiddenColor() throws Exception {
        // Marking external storage as mounted lets the screen see the pictures folder, where one
        // 8x8 PNG is written so the scan finds a file whose size is known.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "a.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only create() is called; the loading it starts runs off the main thread and posts its
        // result back.
        SmartPictureActivity smart = Robolectric.buildActivity(SmartPictureActivity.class).create().get();
        ActivitySmartPictureBinding binding = smart.binding;
        // Waits up to 500 times 20 ms until something has been posted to the main looper, meaning
        // the background work has handed back its result.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        // the text color is a hidden string, empty here: Color.parseColor stops the observer there
        assertThrows(StringIndexOutOfBoundsException.class, ShadowLooper::idleMainLooper);
        // The size text is set before the step that throws, so it already matches
        // FileSizeFormatter's output for the PNG's length.
        assertEquals(FileSizeFormatter.format(new File(pictures, "a.png").length()), binding.tvFileSize.getText().toString());
    }

    @Test
    public void sortDialogCloses() {
        SortDialog dialog = new SortDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.sort_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void documentFragmentAsksThenRequestsTheWritePermission() {
        // commitNow attaches the fragment at once, so its permission prompt is already the latest
        // dialog when the next line looks for it.
        activity.getFragmentManager().beginTransaction().add(new DocumentFragment(), "docs").commitNow();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming stores nature_request_write_permission as true and starts the system
        // permission request; that request shows up as the next started activity, with
        // WRITE_EXTERNAL_STORAGE in its names extra.
        dialog.findViewById(R.id.ask_permission_confirm).performClick();
        assertTrue(SpUtil.getBoolean("nature_request_write_permission", false));
        assertArrayEquals(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity)
                .getNextStartedActivity().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
    }

    @Test
    public void imageCountOrderPutsTheMostImagesFirst() {
        List<ZFileBean> folders = new ArrayList<>();
        for (int count : new int[]{2, 9, 5}) {
            ZFileBean folder = new ZFileBean();
            folder.imageCount = count;
            folders.add(folder);
        }
        // Sorting counts 2, 9, 5 gives 9, 5, 2, so the comparator orders by imageCount from
        // largest to smallest.
        folders.sort(new ImageCountComparator<>());
        assertEquals(9, folders.get(0).imageCount);
        assertEquals(2, folders.get(2).imageCount);
    }

    /** A list of the adapter's rows, shown and laid out on the activity. */
    static RecyclerView showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact 480 by 800 measure followed by layout makes the RecyclerView create its rows
        // now, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void modularListTapHandsOnEachInnerItemAndPosition() {
        ModularInner boost = new ModularInner("Boost");
        ModularInner clean = new ModularInner("Clean");
        // The list mixes a string and a number with ModularInner items; taps on positions 0 and 2
        // are expected to report nothing.
        ModularUiAdapter adapter = new ModularUiAdapter(Arrays.asList("Header", boost, 42, clean));
        List<Object> clicked = new ArrayList<>();
        // The listener receives a Pair of the tapped item and its adapter position, as the
        // expected list shows.
        adapter.itemClickListener = clicked::add;
        RecyclerView list = showList(activity, adapter);
        // All four rows must be laid out as children for the clicks by index to reach every
        // position.
        assertEquals(4, list.getChildCount());
        for (int position = 0; position < 4; position++) {
            list.getChildAt(position).performClick();
        }
        assertEquals(Arrays.asList(Pair.create(boost, 1), Pair.create(clean, 3)), clicked);
    }

    @Test
    public void pullToRefreshRunsTheAction() {
        SwipeRefreshLayout layout = new SwipeRefreshLayout(activity);
        activity.setContentView(layout);
        List<String> refreshed = new ArrayList<>();
        // OnRefreshCallback adapts the Runnable to the layout's refresh listener.
        layout.setOnRefreshListener(new OnRefreshCallback(() -> refreshed.add("refreshed")));
        // This two-argument setRefreshing is not public, so it is called by reflection; the second
        // true asks the layout to notify its listener.
        ReflectionHelpers.callInstanceMethod(layout, "setRefreshing",
                ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // the spinner's animation ending, which drawing frames would bring, refreshes
        ReflectionHelpers.callInstanceMethod(layout.getChildAt(0), "onAnimationEnd");
        assertEquals("[refreshed]", refreshed.toString());
    }

    /**
     * Overrides getWindowVisibleDisplayFrame so the test sets the visible height directly; the
     * width of 500 plays no part in the checks.
     */
    static class KeyboardView extends View {
        int visibleHeight = 1000;

        KeyboardView(Activity activity) {
            super(activity);
        }

        @Override
        public void getWindowVisibleDisplayFrame(Rect rect) {
            // Only the bottom edge, visibleHeight, changes between dispatches.
            rect.set(0, 0, 500, visibleHeight);
        }
    }

    @Test
    public void keyboardOpensAndClosesByVisibleHeight() {
        KeyboardView view = new KeyboardView(activity);
        List<String> events = new ArrayList<>();
        KeyboardUtils.setKeyboardListener(view, height -> events.add("open " + height), height -> events.add("close " + height));
        // The first layout, at height 1000, produces no event.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // A shrink of exactly dpToPx(100) is still too small and produces no event.
        view.visibleHeight = 1000 - KeyboardUtils.dpToPx(100);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(events.isEmpty());
        // Dropping to 600 reports open with 400, which is 1000 minus 600; returning to 1000
        // reports close with 0.
        view.visibleHeight = 600;
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.visibleHeight = 1000;
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("[open 400, close 0]", events.toString());
    }
}
