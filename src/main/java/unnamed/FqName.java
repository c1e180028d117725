/*
 * Wraps a dotted name string so that two FqName objects with the same text are equal and hash
 * alike, which lets them serve as map keys.
 */
package unnamed;

/**
 * A fully qualified name, such as kotlin.collections.
 */
public final class FqName {
    public final String value;

    public FqName(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && value.equals(((FqName) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
