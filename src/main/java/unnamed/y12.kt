package unnamed

/**
 * An iterator over chars: next() hands out oOO0OOo() without a cast.
 */
public abstract class y12 : Iterator<Char> {
    final override fun next(): Char = oOO0OOo()

    public abstract fun oOO0OOo(): Char
}
