package unnamed;

/**
 * A clause of a select expression.
 */
public interface SelectMarker {
}
