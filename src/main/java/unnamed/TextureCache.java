package unnamed;

/**
 * The size of the textures that images are cut into.
 */
public final class TextureCache {
    public final int width;
    public final int height;

    public TextureCache(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
