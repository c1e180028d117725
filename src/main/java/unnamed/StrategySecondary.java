package unnamed;

/**
 * The secondary cache pool of AdPoolManager.SourceHolder.
 */
public interface StrategySecondary {
}
