package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.xm.ark.adcore.core.SceneAdParams;

import java.util.UUID;

/**
 * The ad SDK's start state: its params, debug switch and the device ids it asks for.
 */
public final class DebugSwitch {
    public static SceneAdParams sceneAdParams;
    public static boolean debug;
    public static String oaid;
    public static String imei;
    public static String androidId;

    public static boolean isDebug() {
        return debug;
    }

    public static Context getContext() {
        return AppHolder.Holder.INSTANCE.context;
    }

    /**
     * The OAID comes from the phone maker's id service, which this host lacks: an id made once
     * per run stands for it.
     */
    public static void initOaid() {
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
        }
    }

    /**
     * Reads the IMEI when the app may read the phone state.
     */
    public static void requestImei() {
        Context context = getContext();
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            } catch (SecurityException e) {
                imei = null;
            }
        }
    }

    public static void initDeviceIds() {
        androidId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
