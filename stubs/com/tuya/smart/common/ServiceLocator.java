// Stand-in for the SDK's service locator: the services of a phone with Wi-Fi lights only (no mesh, no LAN gateway).
package com.tuya.smart.common;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(DeviceCacheService.class, new DeviceCacheService());
        SERVICES.put(HomeDataService.class, new HomeDataService());
        SERVICES.put(GroupService.class, new GroupService());
    }

    /** The service, or null when the phone has none of that kind (MeshService, HgwService). */
    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
