// Stand-in for the SDK's service manager: the same services as ServiceLocator.
package com.tuya.smart.common;

public class ServiceManager {
    public static <T> T findService(Class<T> type) {
        return ServiceLocator.getService(type);
    }
}
