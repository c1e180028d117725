package unnamed;

/**
 * A filter of names: R for each P.
 */
public interface NameFilterFunction<P, R> {
}
