package unnamed;

/**
 * The base of the declaration descriptors: it keeps their annotations.
 */
public abstract class DeclarationDescriptorImpl {
    public final Annotations annotations;

    public DeclarationDescriptorImpl(Annotations annotations) {
        this.annotations = annotations;
    }
}
