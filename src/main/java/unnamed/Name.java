package unnamed;

/**
 * A simple name, as a name filter takes it.
 */
public final class Name {
}
