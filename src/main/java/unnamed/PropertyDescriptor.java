package unnamed;

/**
 * The descriptor of a property.
 */
public interface PropertyDescriptor {
}
