/*
 * Stand-in for the ad SDK's service registry (com.xm.ark). No user is logged in and no ad counted
 * until a service is put in its place.
 */
package com.xm.ark.base.services;

import java.util.HashMap;
import java.util.Map;

public class ModuleService {
    public static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(IUserService.class, (IUserService) () -> null);
        services.put(ISdkConfigService.class, new ISdkConfigService() {
            @Override
            public int getAdShowTimes(android.content.Context context) {
                return 0;
            }

            @Override
            public int getAdClickTimes(android.content.Context context) {
                return 0;
            }
        });
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
