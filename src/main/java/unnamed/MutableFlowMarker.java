package unnamed;

/**
 * A flow whose values can be emitted to.
 */
public interface MutableFlowMarker {
}
