package unnamed;

/**
 * A value that stands for no value.
 */
public interface OptionalMarker {
}
