package unnamed;

/**
 * The descriptor of a function.
 */
public interface FunctionDescriptor {
}
