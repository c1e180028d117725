package unnamed

import android.widget.ImageView

import java.io.File

/**
 * Subclasses supply the actual loading of a file into an ImageView.
 */
abstract class ImageLoader {
    /**
     * 图片加载
     *
     * @param imageView imageView
     * @param path      path
     */
    abstract fun loadImage(imageView: ImageView, path: File)

    /**
     * Holds the app's loader.
     */
    object Holder {
        @JvmField
        var loader: ImageLoader = BitmapImageLoader()
    }
}
