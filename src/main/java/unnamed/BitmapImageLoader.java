package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * The app's image loader: decodes the file and shows it in the view.
 */
public class BitmapImageLoader extends ImageLoader {
    @Override
    public void loadImage(ImageView imageView, File path) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path.getPath()));
    }
}
