package unnamed;

/**
 * The primary cache pool of AdPoolManager.SourceHolder.
 */
public interface StrategyPrimary {
}
