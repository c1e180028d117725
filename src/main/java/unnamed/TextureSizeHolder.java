package unnamed;

import android.opengl.GLES10;

/**
 * Holds a square size taken from the GL max texture size, but never less than 2048.
 */
public final class TextureSizeHolder {
    public static TextureCache textureCache;

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        textureCache = new TextureCache(Math.max(maxTextureSize[0], 2048), Math.max(maxTextureSize[0], 2048));
    }
}
