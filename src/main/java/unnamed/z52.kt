package unnamed

/**
 * Marker of a classifier: a class or a type parameter.
 */
public interface z52
