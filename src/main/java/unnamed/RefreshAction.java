package unnamed;

/**
 * What a pull to refresh does.
 */
public interface RefreshAction {
    void invoke();
}
