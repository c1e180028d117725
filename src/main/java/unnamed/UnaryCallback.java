package unnamed;

/**
 * A callback of one value.
 */
public interface UnaryCallback<T> {
    void invoke(T value);
}
