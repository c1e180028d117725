/*
 * Runs the app under Robolectric with mounted external storage and builds the home activity. It
 * checks that the Application was stored in AppHolder, clicks the junk-clean entry and checks that
 * the started intent targets JunkCleanActivity. It then builds that activity from the intent and
 * waits for its total text before printing the total and every list row. Each screen is printed as
 * its visible texts joined by " | " in depth-first layout order.
 */
package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import unnamed.AppHolder;
import unnamed.JunkCleanActivity;

/**
 * The app's start: the Application and the home screen, whose entry opens the junk clean screen.
 * It prints each screen it shows, so it is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startShowsHomeAndEntryOpensJunkClean() throws Exception {
        // the storage is mounted, as on a phone; -Dstorage=<folder> puts that folder's files in it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The property is unset unless given on the command line, so a plain run starts with empty
        // storage.
        String storage = System.getProperty("storage");
        if (storage != null) {
            copy(Paths.get(storage), Environment.getExternalStorageDirectory().toPath());
        }
        Application app = RuntimeEnvironment.getApplication();
        // setup() drives create, start, resume and visible, so the layout and its texts exist
        // before they are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Application creation runs before any activity, so the holder must already point at the
        // very instance Robolectric created.
        assertSame(app, AppHolder.Holder.INSTANCE.context);
        System.out.println("Home screen: " + texts(home));

        home.findViewById(R.id.home_junk_clean).performClick();
        // Runs main-looper tasks due within the next 100 ms, so a click handler that posts or
        // delays the start still gets it recorded.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Takes the intent off the shadow's queue; a null here would make the next line throw.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JunkCleanActivity.class.getName(), started.getComponent().getClassName());

        // The screen is built from the recorded intent, so it gets the same extras as a real
        // start.
        JunkCleanActivity opened = Robolectric.buildActivity(JunkCleanActivity.class, started).setup().get();
        System.out.println("Tap opens " + opened.getClass().getSimpleName() + ": " + texts(opened));
        // Polls at most 1500 times with 20 ms sleeps, about 30 seconds. Each round runs the main
        // looper, so a result that background work posts reaches the view.
        for (int i = 0; i < 1500 && opened.totalView.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(opened.totalView.getText().length() > 0);
        System.out.println(opened.totalView.getText());
        // Rows are read through the adapter, so rows off screen are printed too.
        for (int row = 0; row < opened.listView.getAdapter().getCount(); row++) {
            System.out.println(opened.listView.getAdapter().getItem(row));
        }
    }

    /**
     * Copies a directory tree and replaces files that already exist. Files.walk yields each
     * directory before its entries, so the directories are created before any file is copied into
     * them. The stream is closed by try-with-resources because walk keeps directory handles open.
     */
    static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // Resolving the relative path as a string lets the source and the target be on
                // different file systems.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** The texts a screen shows, in layout order. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        // Starting at the decor view takes in every view of the window, not only the content
        // layout.
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is gone or invisible returns before its children are visited, so its whole
        // subtree is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so no empty segment appears between separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The separator goes only between entries, so a single text prints with no " | ".
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
