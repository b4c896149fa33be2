// Stand-in for the SDK's RelationBusiness: requests on what is in a room (lights by devId, groups by id), to the stand-in cloud.
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.UniversalBean;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.Homes;

import java.util.ArrayList;
import java.util.List;

public class RelationBusiness extends Business {
    private static Homes homes() {
        return Cloud.get().homes;
    }

    public void addToParent(Object id, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType, ResultListener<Boolean> listener) {
        done(() -> homes().place(id, type, parentId, parentType, true), listener);
    }

    public void removeFromParent(Object id, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType, ResultListener<Boolean> listener) {
        done(() -> homes().place(id, type, parentId, parentType, false), listener);
    }

    public void addListToParent(List<?> ids, BizParentTypeEnum type, long parentId, BizParentTypeEnum parentType, ResultListener<Boolean> listener) {
        done(() -> {
            for (Object id : ids) homes().place(id, type, parentId, parentType, true);
        }, listener);
    }

    public void sortInParent(long parentId, BizParentTypeEnum parentType, List<DeviceAndGroupInRoomBean> items, boolean isRoom,
                             ResultListener<ArrayList<UniversalBean>> listener) {
        request(() -> homes().sort(parentId, parentType, items), listener);
    }

    public void getChildList(Object tag, long parentId, BizParentTypeEnum parentType, ResultListener<ArrayList<RoomDeviceResponseBean>> listener) {
        request(() -> homes().children(parentId, parentType), listener);
    }
}
