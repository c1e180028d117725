package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * The check a cached ad passes before it is handed out.
 */
public final class LoaderChecks {
    /**
     * A cached ad fails when no ad worker is left to show it.
     */
    public static boolean isCheckFailed(AdLoader loader) {
        return loader == null || loader.getTargetWorker() == null;
    }
}
