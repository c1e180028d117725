package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * Holds the SDK's global config once it is fetched.
 */
public final class AdConfigHolder {
    public static GlobalConfigBean config;

    public static GlobalConfigBean getConfig() {
        return config;
    }
}
