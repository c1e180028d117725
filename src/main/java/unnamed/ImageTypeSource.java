package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Something whose image type Glide's header parsers can read.
 */
public interface ImageTypeSource {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parsers) throws IOException;
}
