package unnamed;

/**
 * The pool of cached ads shared by ad codes.
 */
public class SecondaryStrategyImpl extends AdPoolManager implements StrategySecondary {
    public SecondaryStrategyImpl() {
        super("share");
    }
}
