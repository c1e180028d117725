/*
 * Stand-in for the ad SDK's config service (com.xm.ark): today's ad show and click counts.
 */
package com.xm.ark.base.services;

import android.content.Context;

public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
