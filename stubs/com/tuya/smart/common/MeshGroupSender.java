// Stand-in for the SDK's mesh group sender: mesh is not part of the stand-in, so every publish fails.
package com.tuya.smart.common;

import android.content.Context;

public class MeshGroupSender implements GroupDpPublisher {
    public MeshGroupSender(Context context, String meshId) {
    }

    @Override
    public void publish(String meshId, String nodeId, String dps, int type, String localId, PublishCallback callback) {
        callback.onError("MESH_NOT_SUPPORTED", "Mesh groups are not part of the stand-in");
    }
}
