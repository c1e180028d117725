package unnamed;

import com.xm.ark.adcore.core.AdWorker;

/**
 * The result page's ad state: whether its ad was shown or the page dismissed, and the default ad
 * it falls back to.
 */
public final class AdState {
    public static volatile boolean adShown;
    public static volatile boolean adDismissed;
    public static AdWorker adWorker;
}
