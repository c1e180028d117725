/*
 * Builds and uploads ad show and click statistics through one shared instance. reportAdShow and
 * reportAdClick forward to sendAdEvent with event option 1 or 0. sendAdEvent gathers these values
 * into one JSONObject: the position id, the error fields, the request's entrance and source, the
 * caller's extensions, the logged-in user's city and the stored show and click counts. It then
 * picks an event name from the option, flattens one nested object and hands the result to
 * StatisticsManager.execUpload. The application context kept at construction is used both for the
 * count lookups and for the upload.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件上报通用作用类： 封装上报参数，发送统计数据
 *
 */
public class AdEventTracker {
    /**
     * Volatile so that the double-checked locking in getInstance does not let another thread see a
     * partly built instance.
     */
    public static volatile AdEventTracker instance;

    public Context appContext;
    public EventReporter reporter;

    public AdEventTracker(Context context) {
        // Only the application context is kept, so the process-wide singleton does not hold on to
        // an Activity.
        this.appContext = context.getApplicationContext();
        reporter = new EventReporter(context.getApplicationContext());
    }

    /**
     * Lazily creates the instance under the class lock, checking again inside the lock so two
     * racing callers build only one; a context passed after the first creation is not used.
     */
    public static AdEventTracker getInstance(Context context) {
        if (instance == null) {
            try {
                synchronized (AdEventTracker.class) {
                    if (instance == null) {
                        instance = new AdEventTracker(context);
                    }
                }
            } catch (Throwable e) {
                throw e;
            }
        }

        AdEventTracker result = instance;
        return result;
    }


    /**
     * 上报广告展示
     * @param request 广告请求参数
     * @param extensions 扩展字段
     */
    public void reportAdShow(SceneAdRequest request, String errorCode, String error_message, int eventType,
                             Map<String, Object> extensions, Map<String, Object> userDataMap) {
        // Event option 1 marks a show; the position id is read from the request, so request must
        // be non-null here.
        sendAdEvent(request.getSceneAdIdInt(), errorCode, error_message, eventType, 1, request, extensions, userDataMap);
    }


    /**
     * 上报广告点击
     * @param request 广告请求参数
     * @param extensions 扩展字段
     */
    public void reportAdClick(SceneAdRequest request, String errorCode, String errorMsg, int eventType,
                              Map<String, Object> extensions, Map<String, Object> userDataMap) {
        // Same path as reportAdShow but with event option 0, which marks a click.
        sendAdEvent(request.getSceneAdIdInt(), errorCode, errorMsg, eventType, 0, request, extensions, userDataMap);
    }

    /**
     * 发送统计数据
     *
     * @param adPosId     广告位id
     * @param eventOption 0：表示点击事件   1：表示展示事件
     */
    public final void sendAdEvent(String adPosId, String errorCode, String errorMsg, int eventType21, int eventOption, SceneAdRequest request, Map<String, Object> soureexts, Map<String, Object> extra) {
        String eventType = "";
        JSONObject jsonObject = new JSONObject();
        try {
            //此处模式赋值为 -1 也需要传给服务端
            int adPosIdInt = -1;
            // A non-numeric or null id, such as "abc", makes parseInt throw, and the value stays
            // -1.
            try {
                adPosIdInt = Integer.parseInt(adPosId);
            } catch (Exception e) {
            }

            jsonObject.put(StringDecoder.decode(""), adPosIdInt);
            jsonObject.put(StringDecoder.decode(""), errorCode);

            jsonObject.put(StringDecoder.decode(""), eventOption);

            jsonObject.put(StringDecoder.decode(""), errorMsg);


            // Only positive types are sent as text: 3 becomes "3", while 0 or -1 become an empty
            // string.
            jsonObject.put(StringDecoder.decode(""), eventType21 > 0 ? String.valueOf(eventType21) : "");
            // The value written here depends on whether errorCode equals a decoded reference
            // string.
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(TextUtils.equals(errorCode, StringDecoder.decode("")) ? "" : ""));

            // Entrance and source are added only when a request is given; a null request simply
            // leaves them out.
            if (request != null) {
                jsonObject.put(StringDecoder.decode(""), request.getActivityEntrance());
                jsonObject.put(StringDecoder.decode(""), request.getActivitySource());
            }
            // Caller extensions are copied to the top level after the fixed fields, so an
            // extension with the same key replaces that field.
            if (soureexts != null) {
                Iterator<Map.Entry<String, Object>> iterator = soureexts.entrySet().iterator();
                while (iterator.hasNext()) {

                    Map.Entry<String, Object> next = iterator.next();
                    jsonObject.put(next.getKey(), next.getValue());
                }
            }
            // A null map is replaced so the city can still be added; a map passed in by the caller
            // gets the city entry written into it.
            if (extra == null) {
                extra = new HashMap<>();
            }
            IUserService userService = ModuleService.getService(IUserService.class);
            String city = null;
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            // Without login info the city stays null.
            if (userInfo != null) {
                city = userInfo.getCurrentCity();
            }
            extra.put(StringDecoder.decode(""), city);//获取城市
            // The extra map, city included, is nested as a single JSON object under its own
            // decoded key.
            JSONObject extraJson = new JSONObject(extra);
            jsonObject.put(StringDecoder.decode(""), extraJson);

            //添加展示和点击次数
            ISdkConfigService sdkConfigService = ModuleService.getService(ISdkConfigService.class);
            int current_show = sdkConfigService.getAdShowTimes(appContext);
            // Counts are sent only when positive; a zero count leaves the field out.
            if (current_show > 0) {
                jsonObject.put(StringDecoder.decode(""), current_show);
            }

            int current_click = sdkConfigService.getAdClickTimes(appContext);
            if (current_click > 0) {
                jsonObject.put(StringDecoder.decode(""), current_click);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The event name follows the option: 0 and 1 come from the report methods, and 3, 4 and 5
        // are also mapped; any other option leaves eventType at its initial empty value, so
        // nothing is uploaded.
        switch (eventOption) {
            case 5:
                eventType = StringDecoder.decode("");
                break;
            case 0:
                eventType = StringDecoder.decode("");
                break;
            case 1:
                eventType = StringDecoder.decode("");
                break;
            case 3:
                eventType = StringDecoder.decode("");
                break;
            case 4:
                eventType = StringDecoder.decode("");
                break;
        }
        if (!TextUtils.isEmpty(eventType)) {
            // If a nested object is stored under this decoded key, it is removed and each of its
            // entries is copied to the top level, overwriting same-named fields, so the upload
            // carries a flat object.
            JSONObject opt = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (opt != null) {
                jsonObject.remove(StringDecoder.decode(""));
                try {
                    Iterator<String> keys = opt.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object reportValue = opt.opt(key);
                        jsonObject.put(key, reportValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            StatisticsManager.getInstance().execUpload(appContext, eventType, jsonObject);
        }
    }
}
