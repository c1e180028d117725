/*
 * Stand-in for the ad SDK's global config (com.xm.ark), with the obfuscated names its callers use:
 * the ad frequency config and its per-position-type price floors.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.util.List;

public class GlobalConfigBean {
    public oOO0OOo adFrequencyConfig;

    /** The ad frequency config. */
    public static class oOO0OOo {
        /** The price floor of each position type. */
        public List<oOOooo0o> OOOOOO0;
        /** Minutes an ad may stay cached and still be offered. */
        public int oooOoOO0;
    }

    /** The price floor of one position type. */
    public static class oOOooo0o {
        /** The position type. */
        public int oOO0OOo;
        /** The lowest eCPM accepted. */
        public double ooOo0OOo;
    }
}
