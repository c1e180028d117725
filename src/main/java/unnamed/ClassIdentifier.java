package unnamed;

/**
 * The id of a class: its package and its name.
 */
public final class ClassIdentifier {
    public final String value;

    public ClassIdentifier(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassIdentifier && value.equals(((ClassIdentifier) o).value);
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
