// Stand-in for the cloud's groups of lights (the SDK's group instances are GroupDelegates).
package com.tuya.smart.standin;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.common.GroupChangeEvent;
import com.tuya.smart.common.GroupDpEvent;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/** Group changes reach the SDK as MQTT GroupChangeEvents (2 changed, 0 removed), group dp reports as GroupDpEvents on the event bus. */
public final class Groups {
    private final Cloud cloud;
    private final Map<Long, GroupBean> groups = new LinkedHashMap<>();

    Groups(Cloud cloud) {
        this.cloud = cloud;
    }

    Collection<GroupBean> all() {
        return new ArrayList<>(groups.values());
    }

    public GroupBean find(long groupId) {
        return groups.get(groupId);
    }

    /** A group of one of the logged-in account's homes. */
    GroupBean group(long groupId) {
        GroupBean group = Cloud.need(find(groupId), "GROUP_NOT_EXIST", "The group does not exist");
        cloud.homes.access(group.homeId);
        return group;
    }

    GroupBean bean(long groupId) {
        GroupBean group = find(groupId);
        return group != null && cloud.homes.mine(group.homeId) ? group : null;
    }

    /** At least one light, each of the home itself (lights shared with the account are refused). */
    private List<String> lightsOf(long homeId, Collection<String> devIds) {
        Cloud.check(devIds != null && !devIds.isEmpty(), "GROUP_EMPTY", "A group needs at least one light");
        for (String devId : devIds) {
            Cloud.check(cloud.lights.light(devId).homeId == homeId, "NO_PERMISSION", "Only the home's own lights can be grouped");
        }
        return new ArrayList<>(new LinkedHashSet<>(devIds));
    }

    private void changed(long groupId, int type) {
        cloud.event(() -> cloud.mqtt.publish(new GroupChangeEvent(groupId, type)));
    }

    public long create(long homeId, String productId, String name, List<String> devIds) {
        cloud.homes.access(homeId);
        Cloud.check(name != null && !name.trim().isEmpty(), "NAME_EMPTY", "The group name cannot be empty");
        GroupBean group = new GroupBean();
        group.devIds.addAll(lightsOf(homeId, devIds));
        for (String devId : devIds) {
            Cloud.check(cloud.lights.light(devId).bean.productId.equals(productId), "PRODUCT_MISMATCH", "The lights are not of the group's product");
        }
        group.id = cloud.nextId();
        group.homeId = homeId;
        group.name = name;
        groups.put(group.id, group);
        return group.id;
    }

    public void rename(long groupId, String name) {
        GroupBean group = group(groupId);
        Cloud.check(name != null && !name.trim().isEmpty(), "NAME_EMPTY", "The group name cannot be empty");
        group.name = name;
        changed(groupId, 2);
    }

    public void dismiss(long groupId) {
        group(groupId);
        groups.remove(groupId);
        cloud.timers.drop(String.valueOf(groupId));
        changed(groupId, 0);
    }

    public void setLights(long groupId, List<String> devIds) {
        GroupBean group = group(groupId);
        mirror(groupId, lightsOf(group.homeId, devIds));
        changed(groupId, 2);
    }

    public void addLight(long groupId, String devId) {
        GroupBean group = group(groupId);
        lightsOf(group.homeId, Collections.singletonList(devId));
        Cloud.check(!group.devIds.contains(devId), "ALREADY_IN_GROUP", "The light is already in the group");
        group.devIds.add(devId);
        changed(groupId, 2);
    }

    public void removeLight(long groupId, String devId) {
        GroupBean group = group(groupId);
        Cloud.check(group.devIds.contains(devId), "NOT_IN_GROUP", "The light is not in the group");
        Cloud.check(group.devIds.size() > 1, "GROUP_EMPTY", "A group needs at least one light");
        group.devIds.remove(devId);
        changed(groupId, 2);
    }

    /** Sends the dps to every online light of the group; the group reports what its lights answered. */
    public void publish(long groupId, String dps) {
        GroupBean group = group(groupId);
        Map<String, Object> map = Lights.parse(dps);
        List<Light> online = new ArrayList<>();
        for (String devId : group.devIds) {
            Light light = cloud.lights.light(devId);
            if (light.bean.cloudOnline) online.add(light);
        }
        Cloud.check(!online.isEmpty(), "DEVICE_OFFLINE", "No light of the group is online");
        Map<String, Object> report = new LinkedHashMap<>();
        for (Light light : online) report.putAll(cloud.lights.apply(light, map));
        group.dps.putAll(map);
        if (!report.isEmpty()) {
            String json = JSON.toJSONString(report);
            cloud.event(() -> cloud.bus.post(new GroupDpEvent(groupId, json)));
        }
    }

    // The client caches' mirrors of a change the cloud made (HomeDataService's relation manager).

    public void mirror(long groupId, List<String> devIds) {
        GroupBean group = find(groupId);
        if (group == null) return;
        group.devIds.clear();
        group.devIds.addAll(devIds);
    }

    public void forget(long groupId) {
        groups.remove(groupId);
    }

    void dropLight(String devId) {
        for (GroupBean group : groups.values()) group.devIds.remove(devId);
    }
}
