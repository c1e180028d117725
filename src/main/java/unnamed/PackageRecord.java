package unnamed;

/**
 * A package that the junk rules know.
 */
public class PackageRecord {
    public String packageName;
}
