package unnamed;

/**
 * A view that keeps a width to height ratio.
 */
public interface RatioAware {
}
