package unnamed;

/**
 * The base of the package fragments.
 */
public abstract class PackageFragmentBase {
}
