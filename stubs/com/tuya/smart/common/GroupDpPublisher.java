// Stand-in for the SDK's publisher of a mesh group's dps (mesh is not part of the stand-in).
package com.tuya.smart.common;

public interface GroupDpPublisher {
    void publish(String meshId, String nodeId, String dps, int type, String localId, PublishCallback callback);
}
