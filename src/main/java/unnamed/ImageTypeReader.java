/*
 * Detects an image's type from a rewindable file descriptor by reading its header through a pooled
 * buffered stream. The descriptor is rewound before reading and again afterwards. That leaves it
 * positioned at the start for whoever reads it next, even when parsing throws.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeReader implements ImageTypeSource {
  public final ParcelFileDescriptorRewinder descriptorHolder;
  public final ArrayPool byteArrayPool;

  public ImageTypeReader(ParcelFileDescriptorRewinder descriptorHolder,
      ArrayPool byteArrayPool) {
    this.descriptorHolder = descriptorHolder;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parsers)
      throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;

    try {
      // The buffered stream borrows its byte arrays from the shared pool, and closing it returns
      // them.
      bufferedStream =
          new RecyclableBufferedInputStream(
              new FileInputStream(descriptorHolder.rewindAndGet().getFileDescriptor()), byteArrayPool);

      return parsers.getType(bufferedStream);
    } finally {
      if (bufferedStream != null) {
        // Close failures are swallowed so they cannot replace the parser's result or its
        // exception.
        try {
          bufferedStream.close();
        } catch (IOException e) {
          // ignored
        }
      }

      // This second rewind resets the position the parser advanced, and runs whether parsing
      // succeeded or failed.
      descriptorHolder.rewindAndGet();
    }
  }
}
