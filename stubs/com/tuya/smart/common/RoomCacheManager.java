// Stand-in for the SDK's room cache: the stand-in cloud's live rooms.
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.standin.Cloud;

public class RoomCacheManager {
    private static final RoomCacheManager INSTANCE = new RoomCacheManager();

    public static RoomCacheManager getInstance() {
        return INSTANCE;
    }

    /** The live room, or null. */
    public RoomBean getRoom(long roomId) {
        return Cloud.read(() -> Cloud.get().homes.rooms.get(roomId));
    }
}
