// Stand-in for the SDK's device cache of a mesh group (mesh is not part of the stand-in).
package com.tuya.smart.common;

import java.util.List;

public interface DeviceCache {
    void sendCommand(String meshId, List<String> devIds, String localId, int command, Object callback);
}
