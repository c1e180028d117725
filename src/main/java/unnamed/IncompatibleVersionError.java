/*
 * Holds a version mismatch: the found and expected versions of any type T, plus the file path and
 * class identifier involved. It gives value-based equality, hashing and a readable toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class IncompatibleVersionError<T extends Object>
{
    public final T actualVersion;
    public final T expectedVersion;
    @NotNull
    public final String filePath;
    @NotNull
    public final ClassIdentifier classId;

    /**
     * Either version may be null, but a null filePath or classId throws here rather than later in
     * hashCode.
     */
    public IncompatibleVersionError(final T actualVersion, final T expectedVersion, @NotNull final String filePath, @NotNull final ClassIdentifier classId) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(classId, "classId");
        this.actualVersion = actualVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IncompatibleVersionErrorData(actualVersion=").append(this.actualVersion).append(", expectedVersion=").append(this.expectedVersion).append(", filePath=").append(this.filePath).append(", classId=").append(this.classId).append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme and counts a null version as 0,
        // so objects that are equal under equals get equal hashes.
        return ((((this.actualVersion == null) ? 0 : this.actualVersion.hashCode()) * 31 + ((this.expectedVersion == null) ? 0 : this.expectedVersion.hashCode())) * 31 + this.filePath.hashCode()) * 31 + this.classId.hashCode();
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        // The check uses the raw type, so instances with different type arguments are equal
        // whenever their fields are equal.
        if (!(o instanceof IncompatibleVersionError)) {
            return false;
        }
        final IncompatibleVersionError incompatibleVersionError = (IncompatibleVersionError)o;
        // areEqual treats two nulls as equal and otherwise defers to the field's own equals.
        return Intrinsics.areEqual(this.actualVersion, incompatibleVersionError.actualVersion) && Intrinsics.areEqual(this.expectedVersion, incompatibleVersionError.expectedVersion) && Intrinsics.areEqual(this.filePath, incompatibleVersionError.filePath) && Intrinsics.areEqual(this.classId, incompatibleVersionError.classId);
    }
}
