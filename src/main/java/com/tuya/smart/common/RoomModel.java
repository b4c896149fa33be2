/*
 * Performs operations on one room, fixed by the roomId given at construction, and keeps the local
 * caches in step with the server. Rename and remove go through RoomBusiness; membership changes,
 * sorting and child listing go through RelationBusiness. Only after the server reports success
 * does each call update TuyaHomeRelationCacheManager, RoomCacheManager, or the device and group
 * caches found through ServiceManager, and then call onSuccess. On failure no cache is touched,
 * and the caller receives the response's error code and message. onDestroy releases both business
 * objects.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.UniversalBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class RoomModel extends BaseModel implements RoomContract {
    /**
     * Every request and cache update in this class targets this room; the field is final, so a
     * RoomModel cannot be pointed at another room.
     */
    private final long roomId;
    private final RoomBusiness roomBusiness;
    private final RelationBusiness relationBusiness;

    /**
     * Each instance creates its own pair of business objects, which its onDestroy later releases.
     */
    public RoomModel(long roomId) {
        super(TuyaSdk.getApplication());
        this.roomId = roomId;
        this.roomBusiness = new RoomBusiness();
        this.relationBusiness = new RelationBusiness();
    }

    @Override
    public void renameRoom(final String name, final IResultCallback resultCallback) {
        roomBusiness.renameRoom(roomId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // The cached room name changes only after the server accepts the rename, so a
                // failed rename leaves the cache holding the old name.
                RoomCacheManager.getInstance().getRoom(roomId).setName(name);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeRoom(final IResultCallback resultCallback) {
        roomBusiness.removeRoom(roomId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // The room leaves the relation cache only after the server confirms removal; on
                // failure it stays cached.
                TuyaHomeRelationCacheManager.getInstance().removeRoom(roomId);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDeviceToRoom(final String deviceId, final IResultCallback resultCallback) {
        // The device id is sent as the child with type DEVICE, and this room as the parent with
        // type ROOM.
        relationBusiness.addToParent(deviceId, BizParentTypeEnum.DEVICE, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // To keep the device in a single room in the cache, its previous room is looked up
                // through the device cache and the device is removed from it first. If the device
                // cache service is not registered, or the device has no room, only the add below
                // takes place.
                DeviceCacheService deviceCache = ServiceManager.findService(DeviceCacheService.class);
                if (null != deviceCache) {
                    RoomBean bean = deviceCache.getDataManager().getDeviceRoomBean(deviceId);
                    if (bean != null) {
                        TuyaHomeRelationCacheManager.getInstance().removeDevFromRoom(bean.getRoomId(), deviceId);
                    }
                }

                // Runs after the removal, so moving a device into its current room works. For a
                // device already in room 5 added to room 5, it is removed from 5 and then added
                // back to 5.
                TuyaHomeRelationCacheManager.getInstance().addDevToRoom(roomId, deviceId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addGroupToRoom(final Long groupId, final IResultCallback resultCallback) {
        relationBusiness.addToParent(groupId, BizParentTypeEnum.GROUP, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // Unlike devices, which go through DeviceCacheService, groups find their old room
                // through the relation cache itself. The move is still remove-then-add, as for
                // devices.
                RoomBean oldRoom = TuyaHomeRelationCacheManager.getInstance().getRoomBeanByGroup(groupId);
                if (oldRoom != null) {
                    TuyaHomeRelationCacheManager.getInstance().removeGroupFromRoom(oldRoom.getRoomId(), groupId);
                }

                TuyaHomeRelationCacheManager.getInstance().addGroupToRoom(roomId, groupId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases both business objects, which every request method here depends on.
        roomBusiness.onDestroy();
        relationBusiness.onDestroy();
    }

    @Override
    public void removeDeviceFromRoom(final String deviceId, final IResultCallback resultCallback) {
        relationBusiness.removeFromParent(deviceId, BizParentTypeEnum.DEVICE, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                // Only this room's entry is dropped; the device is not placed in any other room in
                // the cache.
                TuyaHomeRelationCacheManager.getInstance().removeDevFromRoom(roomId, deviceId);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void removeGroupFromRoom(final Long groupId, final IResultCallback resultCallback) {
        relationBusiness.removeFromParent(groupId, BizParentTypeEnum.GROUP, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                TuyaHomeRelationCacheManager.getInstance().removeGroupFromRoom(roomId, groupId);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDevicesToRoom(final List<String> deviceIds, final IResultCallback resultCallback) {
        // One request covers the whole list. On success the cache is updated for all ids together;
        // on failure none are updated. Unlike addDeviceToRoom, previous rooms are not looked up
        // here: addDevListToRoom receives only this room and the ids.
        relationBusiness.addListToParent(deviceIds, BizParentTypeEnum.DEVICE, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                TuyaHomeRelationCacheManager.getInstance().addDevListToRoom(roomId, deviceIds);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addGroupsToRoom(final List<Long> groupIds, final IResultCallback resultCallback) {
        // The group counterpart of addDevicesToRoom: one request for the whole list, then a single
        // cache update for all group ids on success.
        relationBusiness.addListToParent(groupIds, BizParentTypeEnum.GROUP, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                if (null != resultCallback) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String errorMsg) {
                TuyaHomeRelationCacheManager.getInstance().addGroupListToRoom(roomId, groupIds);
                if (null != resultCallback) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * 1. 根据web接口，UI传递的displayOrder，不是最终排序后的结果。
     * 2. 接口返回后，itemId对应的displayOrder才是最终排序后的结果
     */
    @Override
    public void sortRoomItems(final List<DeviceAndGroupInRoomBean> items, final IResultCallback resultCallback) {
        // The items and the true flag are sent to sortInParent. The display orders later written
        // to the device and group caches come from the server's reply, not from the submitted
        // items.
        relationBusiness.sortInParent(roomId, BizParentTypeEnum.ROOM, items, true, new Business.ResultListener<ArrayList<UniversalBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<UniversalBean> result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<UniversalBean> result, String errorMsg) {
                // The submitted items are handed to the relation cache for this room before any
                // display order is written.
                TuyaHomeRelationCacheManager.getInstance().replaceDevGroupToRoom(items, roomId);
                DeviceCacheService deviceCacheService = ServiceManager.findService(DeviceCacheService.class);
                GroupService groupService = ServiceManager.findService(GroupService.class);
                // Each returned entry is matched by its type code against HomeDataType.DEVICE or
                // GROUP. Device ids are used as strings, while group ids are parsed with
                // Long.valueOf, so a non-numeric group id would throw NumberFormatException.
                // Entries of any other type, or whose cache service is not registered, are
                // skipped.
                for (UniversalBean universalBean : result) {
                    if (null != deviceCacheService && universalBean.getType() == TuyaHomeRelationCacheManager.HomeDataType.DEVICE.getType()) {
                        deviceCacheService.getDataManager().getDevRespBean(universalBean.getId()).setDisplayOrder(universalBean.getDisplayOrder());
                    } else if (null != groupService && universalBean.getType() == TuyaHomeRelationCacheManager.HomeDataType.GROUP.getType()) {
                        groupService.getGroupCache().findGroup(Long.valueOf(universalBean.getId())).setDisplayOrder(universalBean.getDisplayOrder());
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * The tag is passed on to getChildList. The fetched children are used only to refresh display
     * orders; room membership is not changed in any cache.
     */
    @Override
    public void loadRoomDevices(Object tag,final IResultCallback resultCallback) {
        relationBusiness.getChildList(tag, roomId, BizParentTypeEnum.ROOM, new Business.ResultListener<ArrayList<RoomDeviceResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<RoomDeviceResponseBean> result, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<RoomDeviceResponseBean> result, String errorMsg) {
                applyDisplayOrder(result);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Writes each entry's displayOrder into the group or device cache, with the group test checked
     * first. Types are compared against BizParentTypeEnum codes here, whereas sortRoomItems uses
     * HomeDataType codes. For example, a GROUP entry with id "12" and displayOrder 3 sets group
     * 12's order to 3 through getGroup. An empty list changes nothing, and entries whose type
     * matches neither, or whose service is missing, are skipped.
     */
    public void applyDisplayOrder(ArrayList<RoomDeviceResponseBean> result) {
        DeviceCacheService deviceService = ServiceManager.findService(DeviceCacheService.class);
        GroupService groupService = ServiceManager.findService(GroupService.class);
        for (RoomDeviceResponseBean bean : result) {

            if (groupService != null && bean.getType() == BizParentTypeEnum.GROUP.getType()) {
                groupService.getGroupCache().getGroup(Long.valueOf(bean.getId())).setDisplayOrder(bean.getDisplayOrder());
            } else if(deviceService != null && bean.getType() == BizParentTypeEnum.DEVICE.getType()){
                deviceService.getDataManager().getDevRespBean(bean.getId()).setDisplayOrder(bean.getDisplayOrder());
            }

        }
    }

    @Override
    public void queryRoom(String countryCode, long regionId, ITuyaRoomResultCallback iTuyaRoomResultCallback) {

    }
}
