package unnamed;

/**
 * A simple name.
 */
public final class Name {
    public final String value;

    public Name(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name && value.equals(((Name) o).value);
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
