package unnamed;

/**
 * A junk rule: a path on the external storage, with the package that leaves it.
 */
public class PathRecord {
    public String path;
    public String packageName;
}
