/*
 * Wraps a per-group operation object built from the group id and forwards each group operation to
 * it. For most operations, it waits for the server to accept the change, updates local state, and
 * only then tells the caller. A rename updates the cached group bean. Dismissal, adding or
 * removing a device, and replacing the device list go to the home data service's relation manager
 * when that service is found, and a device list update also fires a change notice. Errors pass
 * through unchanged, and a null caller callback is accepted for every wrapped operation.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.util.List;

public class GroupDelegate implements ITuyaGroup {

    /**
     * The success callbacks read this again when they run, so the cache and relation updates use
     * whatever value it holds when the server replies, not when the call was made.
     */
    public long groupId;
    /**
     * Set once in the constructor; every operation except listener registration goes through it.
     */
    private final ITuyaGroup group;

    /**
     * Created by the first registration and never cleared, so only the first listener passed to
     * registerGroupListener is wrapped; later calls keep the existing monitor.
     */
    private GroupMonitor listenerWrapper;

    public GroupDelegate(long groupId) {
        this.groupId = groupId;
        group = new GroupDeviceGroup(groupId);
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        if (listenerWrapper == null) {
            listenerWrapper = new GroupMonitor(groupId, listener);
        }
    }

    @Override
    public void unRegisterGroupListener() {
        // Does nothing if no listener was ever registered; the monitor is kept after
        // unregistering, so registering again does not build a new one.
        if (listenerWrapper != null)
            listenerWrapper.unregister();
    }

    @Override
    public void renameGroup(final String name, final IResultCallback resultCallback) {
        group.renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                // The cache changes only after the server accepts the rename, so a failed rename
                // leaves the cached name as it was.
                GroupRespBean groupBean = GroupCacheManager.getInstance()
                        .getGroupBean(groupId);
                groupBean.setName(name);
                GroupCacheManager.getInstance()
                        .updateGroupBean(groupBean);
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void dismissGroup(final IResultCallback resultCallback) {
        group.dismissGroup(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                // If the service cannot be found the relation entry stays, but the caller still
                // gets onSuccess because the remote dismissal succeeded.
                HomeDataService homeDataService = ServiceManager.findService(HomeDataService.class);
                if (homeDataService != null) {
                    homeDataService.getRelationManager().removeGroup(groupId);
                }
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        // The caller's callback goes straight to the wrapped group with no local update, so any
        // null handling is left to that implementation.
        group.publishDps(dps, callback);
    }

    @Override
    public void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        group.publishDps(dps, mode, callback);

    }

    @Override
    public void updateDeviceList(final List<String> devices, final IResultCallback resultCallback) {
        // The same list object is handed to the relation manager on success, so a caller that
        // changes it before the reply arrives changes what gets stored.
        group.updateDeviceList(devices, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                // Listeners are notified after the relation manager stores the new list, so a
                // listener that reads relations sees the new membership.
                HomeDataService homeDataService = ServiceManager.findService(HomeDataService.class);
                if (homeDataService != null) {
                    homeDataService.getRelationManager().updateDeviceList(groupId, devices);
                }
                GroupDeviceListNotifier.notifyChanged();
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void addDevice(final String deviceId, final IResultCallback resultCallback) {
        group.addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                HomeDataService homeDataService = ServiceManager.findService(HomeDataService.class);
                if (homeDataService != null) {
                    // Relation bookkeeping is skipped when the service is missing, yet the caller
                    // is still told of success.
                    homeDataService.getRelationManager().addDevToGroup(groupId, deviceId);
                }
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void removeDevice(final String deviceId, final IResultCallback resultCallback) {
        group.removeDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (resultCallback != null)
                    resultCallback.onError(errorCode, errorMessage);
            }

            @Override
            public void onSuccess() {
                HomeDataService homeDataService = ServiceManager.findService(HomeDataService.class);
                if (homeDataService != null) {
                    // Like addDevice, the removal is recorded locally only after the server
                    // confirms it.
                    homeDataService.getRelationManager().removeDevFromGroup(groupId, deviceId);
                }
                if (resultCallback != null)
                    resultCallback.onSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases only the wrapped group; the listener monitor is not unregistered here, so
        // callers need unRegisterGroupListener separately.
        group.onDestroy();
    }
}
