/*
 * Robolectric tests that drive pieces of the ad SDK support code against the shadowed Android
 * framework and then check the state they leave behind. The push test runs the alarm task three
 * times: first to fill the device identifiers and start a timer, then twice with a scheduler
 * installed to show that rescheduling replaces alarm 4 rather than adding one, and last it fires
 * the alarm's broadcast to see the check run. The network tests use a local HTTP server or a port
 * with no listener. They poll the main looper, because requests finish on other threads and post
 * their callbacks back to it. Static fields on DebugSwitch and PushManager are set directly by the
 * tests and read by the task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.debugtools.DebugToolSecondPageActivity;
import com.xm.ark.debugtools.adapter.DebugToolPageAdapter;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkFunctionsTest {
    /**
     * JUnit makes a new instance for each test method, so every test reads the application
     * Robolectric set up for that test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushAlarmInitsAskedIdsAndSchedulesTheCheck() {
        // Granting READ_PHONE_STATE and giving the shadow telephony manager an IMEI lets the task
        // read it; with needRequestIMEI set, imei is expected to take that value while oaid stays
        // null.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        DebugSwitch.sceneAdParams = new SceneAdParams();
        DebugSwitch.sceneAdParams.needRequestIMEI = true;
        // This run is expected to start PushManager.timer, which is cancelled at once so it cannot
        // fire during the rest of the test.
        PushAlarmTask.INSTANCE.run();
        assertNull(DebugSwitch.oaid);
        assertEquals("860000000000001", DebugSwitch.imei);
        assertNotNull(PushManager.timer);
        PushManager.timer.cancel();

        // below SDK 31 as a target: an exact alarm 5 minutes ahead replaces alarm 4
        app.getApplicationInfo().targetSdkVersion = 30;
        // The action string "push.check" must match the action of the broadcast sent below, which
        // stands in for this scheduler's alarm going off.
        AlarmScheduler scheduler = new AlarmScheduler(app, "push.check");
        PushManager.alarmScheduler = scheduler;
        // Taken before the runs so the trigger time can be checked to be at least 300000 ms, five
        // minutes, later than this moment.
        long before = System.currentTimeMillis();
        PushAlarmTask.INSTANCE.run();
        // Keeping the first Alarm object lets the test show that after the second run id 4 maps to
        // a new object, while the alarm manager still holds exactly one alarm.
        AlarmScheduler.Alarm first = scheduler.alarms.get(4);
        PushAlarmTask.INSTANCE.run();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() >= before + 300000L);
        assertFalse(first == scheduler.alarms.get(4));

        // the alarm going off runs the push check
        PushManager.lastCheckTime = 0;
        // setPackage confines the broadcast to this app, and EXTRA_ALARM_ID 4 names the alarm that
        // went off.
        app.sendBroadcast(new Intent("push.check").setPackage(app.getPackageName()).putExtra(AlarmScheduler.EXTRA_ALARM_ID, 4));
        // Broadcast receivers run on the main looper, so it must be idled before lastCheckTime is
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(PushManager.lastCheckTime > 0);
    }

    @Test
    public void coinRequestAnswerGoesToSuccessAndServerErrorToFailOnce() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // the answer's keys are hidden strings, empty here
            byte[] answer = "{\"\":{\"\":3}}".getBytes(StandardCharsets.UTF_8);
            // Only the /coin path answers 200; every other path gets 500 with the same body, so
            // the /broken request must end in the failure callback.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/coin") ? 200 : 500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://localhost:" + server.getAddress().getPort();
            List<Object> results = new ArrayList<>();
            List<String> failures = new ArrayList<>();
            CoinProvider provider = new CoinProvider();
            // The success callback is expected to receive an OperateCoinInfo whose actualCoin is
            // the 3 from the answer body.
            provider.operateCoin(app, base + "/coin", new JSONObject().put("coin", 3), results::add, failures::add);
            provider.operateCoin(app, base + "/broken", new JSONObject(), results::add, failures::add);
            // Polls up to 250 times at 20 ms, about five seconds, until both callbacks have
            // arrived, idling the main looper each round because the callbacks are posted there.
            for (int i = 0; i < 250 && results.size() + failures.size() < 2; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // The extra wait and idle give any duplicate callback time to arrive, so the size
            // checks below would catch a second success or failure.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            assertEquals(1, results.size());
            assertEquals(3.0, ((OperateCoinInfo) results.get(0)).actualCoin, 0);
            assertEquals(1, failures.size());
        } finally {
            // Stops the server with no delay, in the finally block so it also runs when an
            // assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void requestErrorLetsTheNextRequestGo() throws Exception {
        // Opening a ServerSocket on port 0 and closing it at once yields a port with nothing
        // listening, so the request fails to connect.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        VolleyRequestHolder holder = new VolleyRequestHolder(app);
        String url = "http://localhost:" + port + "/";
        // request returns true when it starts a request and false while one is still in flight, as
        // the immediate second call shows.
        assertTrue(holder.request(url, response -> { }));
        assertFalse(holder.request(url, response -> { }));
        // Waits until the error path clears requesting; after that a new request must be accepted
        // again.
        for (int i = 0; i < 250 && holder.requesting.get(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(holder.requesting.get());
        assertTrue(holder.request(url, response -> { }));
    }

    @Test
    public void debugToolRowRunsItsActionOrOpensItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // showList measures and lays out the list, so both rows exist as children that can be
        // clicked by index.
        RecyclerView list = FileManagerWidgetsTest.showList(activity,
                new DebugToolPageAdapter(Arrays.asList(new DebugModel("run", () -> ran.add("run")), new DebugModel("page", null))));

        // A row that has an action runs it and starts no activity.
        list.getChildAt(0).performClick();
        assertEquals("[run]", ran.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A row with a null action opens DebugToolSecondPageActivity with its model as a
        // serializable extra, and it does not run the first row's action again.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugToolSecondPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("page", ((DebugModel) started.getSerializableExtra(DebugToolSecondPageActivity.EXTRA_MODEL)).title);
        assertEquals("[run]", ran.toString());
    }

    @Test
    public void widgetGuideCloseDismisses() {
        // The dialog is built on a set-up activity rather than on the application context.
        Context themed = Robolectric.buildActivity(Activity.class).setup().get();
        WidgetGuideDialog dialog = new WidgetGuideDialog(themed);
        dialog.show();
        // closeButton is read directly from the dialog; clicking it must leave the dialog no
        // longer showing.
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keyValueStoreReadsBackWithDefaults() {
        // A value stored as the int 3 reads back as an int, a long and a float, while missing keys
        // return the defaults passed in.
        KeyValueStore.putInt("launches", 3);
        assertEquals(3, KeyValueStore.getIntOrDefault("launches", 0));
        assertEquals(3L, KeyValueStore.getLong("launches"));
        assertEquals(3f, KeyValueStore.getFloatOrDefault("launches", 0f), 0);
        assertEquals(7, KeyValueStore.getIntOrDefault("missing", 7));
        assertEquals(9L, KeyValueStore.getLongOrDefault("missing", 9L));
        // Reading the int key as a string gives an empty string, not "3".
        assertEquals("", KeyValueStore.getString("launches"));
        assertTrue(KeyValueStore.getBooleanOrDefault("missing", true));
        // The store is expected to be the very instance the MMKV library returns for this id in
        // multi-process mode.
        assertSame(KeyValueStore.store, com.tencent.mmkv.MMKV.mmkvWithID("", com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE));
    }
}
