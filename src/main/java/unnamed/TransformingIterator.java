/*
 * Wraps a source iterator and passes each element through transform only when next fetches it.
 * hasNext and remove go straight to the source.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;
import java.util.Objects;

@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T>
{
    public final Iterator<? extends F> source;

    public TransformingIterator(final Iterator<? extends F> source) {
        Objects.requireNonNull(source);
        this.source = source;
    }

    /**
     * Called once per next call, and receives null if the source yields null.
     */
    public abstract T transform(final F input);

    @Override
    public final T next() {
        return this.transform((F)this.source.next());
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}
