package unnamed

/**
 * Marker of a type, as a type parameter's upper bound.
 */
public interface k62
