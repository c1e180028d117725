package unnamed;

/**
 * A final class with no members that only implements the select marker interface.
 */
public final class EmptySelectClause implements SelectMarker {
}
