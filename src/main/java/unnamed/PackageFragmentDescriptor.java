package unnamed;

import java.util.Collection;

/**
 * The descriptor of the part of a package found in one place.
 */
public interface PackageFragmentDescriptor {
    Collection getAnnotations();

    ClassDescriptor findClass(FqName fqName);

    FqName getFqName();

    Collection<FunctionDescriptor> getFunctions(NameFilterFunction<? super Name, Boolean> nameFilter);

    boolean isDeprecated();

    Collection<PackageFragmentDescriptor> getSubPackages();
}
