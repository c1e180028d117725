/*
 * Final step of an image load that puts an already decoded bitmap into its target view wrapper. It
 * captures the request details from the loading info at construction, then decides at run time
 * whether the display still applies. Delivery is cancelled if the wrapped view was garbage
 * collected, or if the engine now maps that view to a different cache key. Otherwise the displayer
 * draws the bitmap, the engine's pending key for the view is cleared, and the listener is told
 * loading completed.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;

/**
 * Displays bitmap in {@link ImageAware}.
 *
 * @see BitmapDisplayer
 */
public final class DisplayBitmapTask implements Runnable {

    public final Bitmap bitmap;
    public final String  uri;
    public final ImageAware  imageAware;
    public final String memoryCacheKey;
    public final BitmapDisplayer     displayer;
    public final ImageLoadingListener       listener;
    public final ImageLoaderEngine          engine;
    public final LoadedFrom loadedFrom;

    /**
     * Copies fields out of the loading info, so the task keeps its own snapshot of uri, target,
     * cache key, displayer and listener.
     */
    public DisplayBitmapTask(Bitmap bitmap, ImageLoadingInfo imageLoadingInfo, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        uri = imageLoadingInfo.uri;
        imageAware = imageLoadingInfo.imageAware;
        memoryCacheKey = imageLoadingInfo.memoryCacheKey;
        displayer = imageLoadingInfo.options.displayer;
        listener = imageLoadingInfo.listener;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        if (imageAware.isCollected()) {
            L.d("ImageAware was collected by GC. Task is cancelled. [%s]", memoryCacheKey);
            listener.onLoadingCancelled(uri, imageAware.getWrappedView());
        } else if (isViewReused()) {
            L.d("ImageAware is reused for another image. Task is cancelled. [%s]", memoryCacheKey);
            listener.onLoadingCancelled(uri, imageAware.getWrappedView());
        } else {
            L.d("Display image in ImageAware (loaded from %1$s) [%2$s]", loadedFrom, memoryCacheKey);
            displayer.display(bitmap, imageAware, loadedFrom);
            // Removing the view's entry marks it as no longer awaiting an image; it must come
            // after display so the reuse check above saw this task's key.
            engine.cacheKeysForImageAwares.remove(Integer.valueOf(imageAware.getId()));
            listener.onLoadingComplete(uri, imageAware.getWrappedView(), bitmap);
        }
    }

    /**
     * Checks whether the engine still maps the current {@link ImageAware} to this task's memory cache key.
     * If not, the ImageAware was reused for another image and this task should be cancelled.
     */
    private boolean isViewReused() {
        String currentCacheKey = engine.cacheKeysForImageAwares.get(imageAware.getId());
        // A missing entry gives a null current key, which never equals this key, so the task is
        // also cancelled then.
        boolean imageAwareWasReused = !memoryCacheKey.equals(currentCacheKey);
        return imageAwareWasReused;
    }
}
