package unnamed

/**
 * A kind left out of a DescriptorKindFilter: oOO0OOo() gives the mask bits it clears.
 */
public abstract class kl2 {
    public abstract fun oOO0OOo(): Int
}
