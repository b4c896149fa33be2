// Stand-in for the SDK's RoomBusiness: room requests to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.standin.Cloud;

public class RoomBusiness extends Business {
    public void renameRoom(long roomId, String name, ResultListener<Boolean> listener) {
        done(() -> Cloud.get().homes.renameRoom(roomId, name), listener);
    }

    public void removeRoom(long roomId, ResultListener<Boolean> listener) {
        done(() -> Cloud.get().homes.removeRoom(roomId), listener);
    }
}
