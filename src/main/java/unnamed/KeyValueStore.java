/*
 * Static helpers over one process-shared MMKV store for reading and writing typed values. Each
 * getter passes its default straight to the store, so a missing key yields the given default.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {
  /**
   * Opened once at class initialisation in multi-process mode, so every caller in any process
   * shares this instance.
   */
  public static MMKV store = MMKV.mmkvWithID(LogStrings.decode(""), MMKV.MULTI_PROCESS_MODE);

  public static void putInt(String key, Integer value) {
    store.encode(key, value);
  }

  public static String getString(String key) {
    // Returns an empty string rather than null when the key is absent.
    return store.decodeString(key, "");
  }

  public static boolean getBooleanOrDefault(String key, boolean defaultValue) {
    return store.decodeBool(key, defaultValue);
  }

  public static long getLongOrDefault(String key, long defaultValue) {
    return store.decodeLong(key, defaultValue);
  }

  public static long getLong(String key) {
    // Defaults to zero when the key is absent.
    return getLongOrDefault(key, 0L);
  }

  public static int getIntOrDefault(String key, int defaultValue) {
    return store.decodeInt(key, defaultValue);
  }

  public static float getFloatOrDefault(String key, float defaultValue) {
    return store.decodeFloat(key, defaultValue);
  }
}
