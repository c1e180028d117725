package unnamed

/**
 * A kind left out of a DescriptorKindFilter: fullyExcludedDescriptorKinds gives the mask bits it clears.
 */
public abstract class DescriptorKindExclude {
    public abstract val fullyExcludedDescriptorKinds: Int
}
