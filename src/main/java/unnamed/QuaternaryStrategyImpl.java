package unnamed;

/**
 * The bottom pool: cached ads shown when no other is left.
 */
public class QuaternaryStrategyImpl extends AdPoolManager implements StrategyQuaternary {
    public QuaternaryStrategyImpl() {
        super("bottom");
    }
}
