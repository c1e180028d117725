package unnamed;

/**
 * The quaternary cache pool of AdPoolManager.SourceHolder.
 */
public interface StrategyQuaternary {
}
