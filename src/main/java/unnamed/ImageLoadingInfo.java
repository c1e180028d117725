/*
 * Bundles the fields of one image load into one object: the source uri, the target ImageAware, the
 * memory cache key and the listener. A nested Options holds the BitmapDisplayer.
 */
package unnamed;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * One image load: what is loaded, into which view, how it is shown and who is told.
 */
public final class ImageLoadingInfo {
    /**
     * These options carry only the displayer; each load's ImageLoadingInfo holds its own reference
     * to one.
     */
    public static final class Options {
        public final BitmapDisplayer displayer;

        public Options(BitmapDisplayer displayer) {
            this.displayer = displayer;
        }
    }

    public final String uri;
    public final ImageAware imageAware;
    public final String memoryCacheKey;
    public final Options options;
    public final ImageLoadingListener listener;

    public ImageLoadingInfo(String uri, ImageAware imageAware, String memoryCacheKey, Options options, ImageLoadingListener listener) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
    }
}
