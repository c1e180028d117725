package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class ImageTypeReader implements ImageTypeSource {
  public final ParcelFileDescriptorHolder descriptorHolder;
  public final ByteArrayPool byteArrayPool;

  public ImageTypeReader(ParcelFileDescriptorHolder descriptorHolder,
      ByteArrayPool byteArrayPool) {
    this.descriptorHolder = descriptorHolder;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public ImageHeaderParser.ImageType getImageType(ImageHeaderParser parsers)
      throws IOException {
    RecyclableBufferedInputStream bufferedStream = null;

    try {
      bufferedStream =
          new RecyclableBufferedInputStream(
              new FileInputStream(descriptorHolder.rewindAndGet().getFileDescriptor()), byteArrayPool);

      return parsers.getType(bufferedStream);
    } finally {
      if (bufferedStream != null) {
        try {
          bufferedStream.close();
        } catch (IOException e) {
          // ignored
        }
      }

      descriptorHolder.rewindAndGet();
    }
  }
}
