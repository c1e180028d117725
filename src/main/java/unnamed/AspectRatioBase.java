/*
 * Abstract holder of a mutable float ratio; DEFAULT_RATIO is 64/36, about 1.78 (16:9).
 */
package unnamed;

public abstract class AspectRatioBase implements RatioAware {
    public static final float DEFAULT_RATIO = 64 / 36f;
    public float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
