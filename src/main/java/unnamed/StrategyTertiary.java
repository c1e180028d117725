package unnamed;

/**
 * The tertiary cache pool of AdPoolManager.SourceHolder.
 */
public interface StrategyTertiary {
}
