package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import com.android.volley.VolleyError;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkFunctionsTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushAlarmInitsAskedIdsAndSchedulesTheCheck() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001");
        DebugSwitch.sceneAdParams = new SceneAdParams();
        DebugSwitch.sceneAdParams.needRequestIMEI = true;
        PushAlarmTask.INSTANCE.run();
        assertNull(DebugSwitch.oaid);
        assertEquals("860000000000001", DebugSwitch.imei);
        assertNotNull(PushManager.timer);
        PushManager.timer.cancel();

        // below SDK 31 as a target: an exact alarm 5 minutes ahead replaces alarm 4
        app.getApplicationInfo().targetSdkVersion = 30;
        AlarmScheduler scheduler = new AlarmScheduler(app, "push.check");
        PushManager.alarmScheduler = scheduler;
        long before = System.currentTimeMillis();
        PushAlarmTask.INSTANCE.run();
        AlarmScheduler.Alarm first = scheduler.alarms.get(4);
        PushAlarmTask.INSTANCE.run();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() >= before + 300000L);
        assertFalse(first == scheduler.alarms.get(4));

        // the alarm going off runs the push check
        PushManager.lastCheckTime = 0;
        app.sendBroadcast(new Intent("push.check").setPackage(app.getPackageName()).putExtra(AlarmScheduler.EXTRA_ALARM_ID, 4));
        ShadowLooper.idleMainLooper();
        assertTrue(PushManager.lastCheckTime > 0);
    }

    @Test
    public void coinResponseAndErrorGoToTheProvider() throws Exception {
        List<Object> results = new ArrayList<>();
        CoinProvider provider = new CoinProvider();
        // the response's keys are hidden strings, empty here
        new OperateCoinResponseListener(provider, results::add, results::add).onResponse(new JSONObject("{\"\":{\"\":3}}"));
        assertEquals(3.0, ((OperateCoinInfo) results.get(0)).actualCoin, 0);
        new CoinErrorListener(provider, results::add).onErrorResponse(new VolleyError("offline"));
        assertEquals("offline", results.get(1));
    }

    @Test
    public void requestErrorLetsTheNextRequestGo() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        VolleyRequestHolder holder = new VolleyRequestHolder(app);
        String url = "http://localhost:" + port + "/";
        assertTrue(holder.request(url, response -> { }));
        assertFalse(holder.request(url, response -> { }));
        for (int i = 0; i < 250 && holder.requesting.get(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(holder.requesting.get());
        assertTrue(holder.request(url, response -> { }));
    }

    @Test
    public void debugItemRunsItsActionOrOpensItsPage() {
        View row = new View(app);
        List<String> ran = new ArrayList<>();
        DebugToolPageAdapter.PageViewHolder holder = new DebugToolPageAdapter.PageViewHolder(row);
        row.setOnClickListener(new DebugItemClickListener(new DebugModel("run", () -> ran.add("run")), holder));
        row.performClick();
        assertEquals("[run]", ran.toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        DebugModel page = new DebugModel("page", null);
        row.setOnClickListener(new DebugItemClickListener(page, holder));
        row.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugToolSecondPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("page", ((DebugModel) started.getSerializableExtra(DebugToolSecondPageActivity.EXTRA_MODEL)).title);
    }

    @Test
    public void widgetGuideCloseDismisses() {
        Context themed = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WidgetGuideDialog dialog = new WidgetGuideDialog(themed);
        dialog.show();
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keyValueStoreReadsBackWithDefaults() {
        KeyValueStore.putInt("launches", 3);
        assertEquals(3, KeyValueStore.getIntOrDefault("launches", 0));
        assertEquals(3L, KeyValueStore.getLong("launches"));
        assertEquals(3f, KeyValueStore.getFloatOrDefault("launches", 0f), 0);
        assertEquals(7, KeyValueStore.getIntOrDefault("missing", 7));
        assertEquals(9L, KeyValueStore.getLongOrDefault("missing", 9L));
        assertEquals("", KeyValueStore.getString("launches"));
        assertTrue(KeyValueStore.getBooleanOrDefault("missing", true));
        assertSame(KeyValueStore.store, com.tencent.mmkv.MMKV.mmkvWithID("", com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE));
    }
}
