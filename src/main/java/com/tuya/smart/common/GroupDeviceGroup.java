/*
 * Controls one group by id, sending most requests straight to a GroupApi built for that id. The
 * group record is read once in the constructor. When its type is 2, a MeshGroupSender is also
 * created for the group's mesh id, and that record and sender then steer dismissal and the
 * mode-less publish path. The mode-less publish tracks a start event before sending and an end
 * event with the result code when the callback fires.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.List;
import java.util.Map;

public class GroupDeviceGroup implements ITuyaGroup {

    private final GroupApi groupApi;
    private long groupId;

    /**
     * Snapshot taken from GroupManager at construction and never refreshed, so later changes to
     * the group are not seen here. It is null when the manager has no record.
     */
    private GroupBean groupBean;

    /**
     * Non-null only when the record had type 2 at construction, which is also the only case in
     * which publishDps reaches it.
     */
    private GroupDpPublisher meshGroupSender;

    public GroupDeviceGroup(long groupId) {
        groupApi = new GroupApi(groupId);
        this.groupId = groupId;
        groupBean = GroupManager.getInstance().getGroupBean(groupId);
        if (groupBean != null && groupBean.getType() == 2) {
            meshGroupSender = new MeshGroupSender(TuyaSmartSdk.getApplication(), groupBean.getMeshId());
        }
    }

    @Override
    public void registerGroupListener(IGroupListener groupListener) {
        // no-op
    }

    @Override
    public void unRegisterGroupListener() {
        // no-op
    }

    @Override
    public void renameGroup(String name, IResultCallback resultCallback) {
        groupApi.renameGroup(name, resultCallback);
    }

    @Override
    public void dismissGroup(IResultCallback resultCallback) {
        if (groupBean != null && groupBean.getType() == 2) {
            DeviceCacheService service = ServiceLocator.getService(DeviceCacheService.class);
            if (service != null) {

                String meshId = groupBean.getMeshId();
                List<String> devIds = groupBean.getDevIds();
                String localId = groupBean.getLocalId();
                // Before the server-side dismissal, a type-2 group with members gets a command
                // sent through the device cache for its mesh id, member ids and local id. The
                // server dismissal below runs in every case.
                if (devIds != null && devIds.size() > 0) {
                    DeviceCache deviceCache = service.getDeviceCache(groupId);
                    deviceCache.sendCommand(meshId, devIds, localId, 1, null);
                }
            }

        }

        groupApi.dismissGroup(resultCallback);
    }

    @Override
    public void publishDps(String dps, final IResultCallback resultCallback) {
        // The tracked target is the group id as text, or the mesh id for a type-2 group.
        String id = String.valueOf(groupId);
        if (groupBean != null && groupBean.getType() == 2) {
            id = groupBean.getMeshId();
        }

        // publish(id) returns the callback itself, so its parameter map can be reused for the
        // start event. Each outcome is forwarded to the caller first and then tracked as an end
        // event with code and message, code "0" on success.
        final PublishCallback publishCallback = new PublishCallback() {
            @Override
            public void onError(String code, String error) {
                if (resultCallback != null) {
                    resultCallback.onError(code, error);
                }
                Map<String, String> map = getParams();
                map.put("code", code);
                map.put("msg", error);
                EventTracker.track("event_sdk_instruct_end", map);

            }

            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
                Map<String, String> map = getParams();
                map.put("code", "0");
                map.put("msg", "success");
                EventTracker.track("event_sdk_instruct_end", map);
            }
        }.publish(id);

        Map<String, String> map = publishCallback.getParams();
        map.put("command", dps);
        EventTracker.track("event_sdk_instruct_start", map);

        if (groupBean == null || groupBean.getType() != 2) {
            groupApi.publishDps(groupId, dps, publishCallback);
            return;
        }

        Map<String, Object> groupDps = groupBean.getDps();
        List<DeviceBean> devices = groupBean.getDeviceBeans();
        DeviceBean logic = null;
        // The group's dps are sent through one member. The first device is the default, replaced
        // by each later member whose dps equal the group's, so the last match wins. With devices
        // A, B and C where B and C match, C's node id is used; with no match, A's is used.
        if (devices != null && devices.size() > 0) {
            logic = devices.get(0);
            for (DeviceBean device : devices) {
                Map<String, Object> deviceDps = device.getDps();
                if (deviceDps != null && groupDps != null && deviceDps.equals(groupDps)) {
                    logic = device;
                }
            }
        }
        // A mesh group with no members fails here, which also tracks the end event.
        if (logic == null) {
            publishCallback.onError("GROUP_EMPTY", "The group has no devices");
            return;
        }
        meshGroupSender.publish(groupBean.getMeshId(),
                logic.getNodeId(), dps, 2,groupBean.getLocalId(), publishCallback);

    }

    @Override
    public void publishDps(final String dps, TYDevicePublishModeEnum mode, final IResultCallback resultCallback) {
            // This overload always goes to the server API, even for type-2 groups, and tracks no
            // events.
            groupApi.publishDps(groupId, dps, mode, resultCallback);
    }

    @Override
    public void updateDeviceList(List<String> devIdList, IResultCallback resultCallback) {
        groupApi.updateDeviceList(devIdList, resultCallback);
    }

    @Override
    public void addDevice(String devId, IResultCallback resultCallback) {
        groupApi.addDevice(devId, resultCallback);
    }

    @Override
    public void removeDevice(String devId, IResultCallback resultCallback) {
        groupApi.removeDevice(devId, resultCallback);
    }

    @Override
    public void onDestroy() {
        unRegisterGroupListener();
        groupApi.onDestroy();
    }


}
