// Stand-in for the SDK's mesh service: never present (ServiceLocator answers null), mesh is not part of the stand-in.
package com.tuya.smart.common;

public interface MeshService {
    MeshApi getMeshApi();

    interface MeshApi {
        boolean getMeshDeviceLocalStatus(String meshId, String nodeId);

        boolean getMeshDeviceCloudStatus(String meshId, String devId);
    }
}
