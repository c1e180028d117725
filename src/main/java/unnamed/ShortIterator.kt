package unnamed

/**
 * An iterator over a sequence of values of type `Short`.
 */
public abstract class ShortIterator : Iterator<Short> {
    /**
     * Delegates to nextShort. Only this generic path boxes the value.
     */
    override operator fun next() = nextShort()

    /** Returns the next value in the sequence without boxing. */
    public abstract fun nextShort(): Short
}
