package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The image loader's engine: which image each view is to show now, by the view's id.
 */
public class ImageLoaderEngine {
    public final Map<Integer, String> cacheKeysForImageAwares = new ConcurrentHashMap<>();
}
