/*
 * Robolectric tests of screen tasks outside the ad flow: a WeChat clean, permission dialogs and
 * answers, the duplicate-photo menu, a Lottie view, the launch screen's timed jump, WebView info,
 * and a service, texture size and view binding. Each test builds its screen or view and triggers
 * one path by a click or a direct callback. Where the result is expected to arrive through queued
 * main-thread work, the test runs the main looper before checking. The application and plain
 * activity serve as context and record started activities and toasts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.volley.VolleyError;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.databinding.ActivityNoInstallZfbBinding;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.vip.VipTicketLaunchActivity;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.permission.FirstStartHomePermissionDialog;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenTasksTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh resumed plain activity per test instance, used as the context for dialogs and views.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void weChatCleanAsksThenDeletes() throws Exception {
        // A real directory under the app cache holds one file and is passed to the screen as its
        // path. Finding the directory empty afterwards proves the delete ran.
        File dir = new File(app.getCacheDir(), "wechat");
        dir.mkdirs();
        new File(dir, "a.tmp").createNewFile();
        Intent intent = new Intent().putExtra(CleanDetailActivity.EXTRA_PATH, dir.getPath());
        CleanDetailActivity detail = Robolectric.buildActivity(CleanDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.clean_detail_clean).performClick();
        // The clean button must open a confirmation dialog rather than delete, and that dialog's
        // callback must point back at this screen.
        WeChatDeleteDialog dialog = (WeChatDeleteDialog) ShadowDialog.getLatestDialog();
        assertSame(detail, ((WeChatDeleteCallback) dialog.callback).activity);
        dialog.findViewById(R.id.wechat_delete_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The directory itself remains; only its file must be gone, so list() gives 0 entries.
        assertEquals(0, dir.list().length);
    }

    @Test
    public void firstStartPermissionDialogToastsAndCloses() {
        FirstStartHomePermissionDialog dialog = new FirstStartHomePermissionDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.permission_dialog_ok).performClick();
        // Robolectric resets the toast count for each test, so exactly one toast came from the OK
        // click.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionAnswerTellsTheRequesterAndIsRecorded() {
        // The permission is granted on the application first, so request() is expected to be
        // answered without a system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionRequester requester = new PermissionRequester(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requester.request();
        assertTrue(requester.answered);
        // Status is 1 after the granted request; the denial callback, given two empty lists, must
        // move it to 2.
        assertEquals(1, PermissionStatusManager.getInstance().status);
        new PermissionResultHandler(requester).onDenied(Collections.emptyList(), Collections.emptyList());
        assertEquals(2, PermissionStatusManager.getInstance().status);
    }

    @Test
    public void noDuplicatesHideTheMenu() {
        DuplicatePhotoActivity photos = Robolectric.buildActivity(DuplicatePhotoActivity.class).setup().get();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.action_bar_menu).getVisibility());
        // Calls the screen's callback directly, then idles the looper, since the menu is expected
        // to hide only after queued work runs.
        photos.callback.onNoDuplicates();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, photos.findViewById(R.id.action_bar_menu).getVisibility());
    }

    @Test
    public void lottieWithoutAnimationEndsAtOnce() {
        SecurityLottieAnimationView view = new SecurityLottieAnimationView(activity);
        List<Animator> ended = new ArrayList<>();
        activity.setContentView(view);
        view.play(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended.add(animation);
            }
        });
        ShadowLooper.idleMainLooper();
        // get(0) throws if no end was reported, so this also checks that play() ends at once. The
        // ended animator must wrap this view.
        assertSame(view, ((LottieViewAnimator) ended.get(0)).view);
    }

    @Test
    public void launchScreenOpensHomeThreeSecondsLater() {
        Robolectric.buildActivity(VipTicketLaunchActivity.class).setup();
        // Advances the main looper clock by 2900 ms, when no activity may have started yet. A
        // further 100 ms reaches 3000 ms, when HomeActivity must start.
        ShadowLooper.idleMainLooper(2900, java.util.concurrent.TimeUnit.MILLISECONDS);
        // getNextStartedActivity removes the intent it returns, so null means nothing started
        // before the 3000 ms mark.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Set to 3 beforehand, the launch state must stay 3 after the error listener runs.
        VipTicketLaunchActivity.state = 3;
        IgnoringVolleyErrorListener.INSTANCE.onErrorResponse(new VolleyError());
        assertEquals(3, VipTicketLaunchActivity.state);
    }

    @Test
    public void webViewInfoGoesToTheHoldersHandler() {
        WebView webView = new WebView(activity);
        WebViewInfoHolder holder = new WebViewInfoHolder();
        activity.setContentView(webView);
        // The page script must go through evaluateJavascript. The callback is then fed a JSON
        // string by hand, and the looper is idled again because the value is expected to reach the
        // holder through the main looper.
        holder.collect(webView);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:TEAWebviewInfo();", shadowOf(webView).getLastEvaluatedJavascript());
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"ua\":\"web\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("{\"ua\":\"web\"}", holder.webViewInfo);
    }

    @Test
    public void toolServiceTextureSizeAndBinding() {
        assertTrue(new ToolWebContext().createService() instanceof ToolWebServiceImpl);
        // Each side is checked separately, so a cached size with one side below 2048 fails.
        assertTrue(TextureSizeHolder.textureCache.width >= 2048);
        assertTrue(TextureSizeHolder.textureCache.height >= 2048);

        ConstraintLayout root = new ConstraintLayout(activity);
        TextView text = new TextView(activity);
        // The binding is built directly, with no inflation, and must hand back the same root and
        // text view instances.
        ActivityNoInstallZfbBinding binding = new ActivityNoInstallZfbBinding(root, text);
        assertSame(root, binding.getRoot());
        assertSame(text, binding.textView);
    }
}
