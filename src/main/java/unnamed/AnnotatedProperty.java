package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AnnotatedProperty extends DeclarationDescriptorImpl implements Descriptor {
    @NotNull
    public final PropertyDescriptor correspondingProperty;

    public AnnotatedProperty(@NotNull Annotations annotations, @NotNull PropertyDescriptor correspondingProperty) {
        super(annotations);
        ArgChecks.checkNotNullParameter(annotations, "annotations");
        ArgChecks.checkNotNullParameter(correspondingProperty, "correspondingProperty");
        this.correspondingProperty = correspondingProperty;
    }
}
