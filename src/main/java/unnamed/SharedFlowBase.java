package unnamed;

/**
 * The base of the shared flows.
 */
public abstract class SharedFlowBase {
}
