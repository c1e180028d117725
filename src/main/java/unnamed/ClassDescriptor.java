package unnamed;

/**
 * The descriptor of a class.
 */
public interface ClassDescriptor {
}
