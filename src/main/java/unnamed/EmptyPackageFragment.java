/*
 * Stands for a package fragment that has a name and nothing else: every lookup returns null or an
 * empty list, and it is never deprecated. Identity rests only on fqName: equals, hashCode and
 * toString all derive from it.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyPackageFragment extends PackageFragmentBase implements PackageFragmentDescriptor {
    @NotNull
    public final FqName fqName;

    public EmptyPackageFragment(@NotNull FqName fqName) {
        super();
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two separate instances with the same fqName compare equal, so they are interchangeable
        // in sets and map keys.
        return (obj instanceof EmptyPackageFragment) && Intrinsics.areEqual(this.fqName, ((EmptyPackageFragment) obj).fqName);
    }

    @Override
    public Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int hashCode() {
        // Matches equals because both use only fqName.
        return this.fqName.hashCode();
    }

    @Override
    @Nullable
    public ClassDescriptor findClass(@NotNull FqName fqName) {
        // The argument is still null-checked, so passing null throws before the fixed null result
        // is returned.
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return null;
    }

    @Override
    @NotNull
    public FqName getFqName() {
        return this.fqName;
    }

    @Override
    @NotNull
    public Collection<FunctionDescriptor> getFunctions(@NotNull NameFilterFunction<? super Name, Boolean> fn) {
        // The label reported on failure is "nameFilter", not the parameter name fn; the filter
        // itself is never called.
        Intrinsics.checkNotNullParameter(fn, "nameFilter");
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isDeprecated() {
        return false;
    }

    @Override
    @NotNull
    public Collection<PackageFragmentDescriptor> getSubPackages() {
        return EmptyList.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        // For a package a.b this gives "unnamed.EmptyPackageFragment: a.b", assuming FqName prints
        // its dotted name.
        return EmptyPackageFragment.class.getName() + ": " + this.fqName;
    }
}
