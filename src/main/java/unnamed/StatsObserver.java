package unnamed;

import android.content.pm.IPackageStatsObserver;

/**
 * Receives the sizes that PackageManager's getPackageSizeInfo measures for one package.
 */
public abstract class StatsObserver extends IPackageStatsObserver.Stub {
}
