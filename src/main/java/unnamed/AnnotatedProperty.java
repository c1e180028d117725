/*
 * Holds a property descriptor together with its own annotations, passing the annotations to the
 * base class and keeping the property in a public final field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotatedProperty extends DeclarationDescriptorImpl implements Descriptor {
    @NotNull
    public final PropertyDescriptor correspondingProperty;

    public AnnotatedProperty(@NotNull Annotations annotations, @NotNull PropertyDescriptor correspondingProperty) {
        super(annotations);
        // These null checks run only after super has already received annotations, so the base
        // constructor sees the argument before it is checked.
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(correspondingProperty, "correspondingProperty");
        this.correspondingProperty = correspondingProperty;
    }
}
