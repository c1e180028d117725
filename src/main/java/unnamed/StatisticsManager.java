package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the ad SDK's statistics events for upload, oldest first.
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    /** The events waiting for the statistics server, each with its name under "event". */
    public final List<JSONObject> pending = Collections.synchronizedList(new ArrayList<>());

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String event, JSONObject properties) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("event", event);
            entry.put("properties", properties);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        pending.add(entry);
        LogUtils.i("statistics " + entry);
    }
}
