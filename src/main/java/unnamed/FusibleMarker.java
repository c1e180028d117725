package unnamed;

/**
 * A flow that can be fused with the operators after it.
 */
public interface FusibleMarker {
}
