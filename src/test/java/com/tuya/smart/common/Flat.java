package com.tuya.smart.common;

import com.galletia.wifidlights.Phone;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.standin.Cloud;
import com.tuya.smart.standin.StandIn;

import java.util.ArrayList;
import java.util.Arrays;

/** Ann's account and her home "Flat", made through the cloud's createHome with the rooms "Living room" and "Bedroom". */
final class Flat {
    static final String ANN = "ann@example.com";
    final long homeId;
    Phone phone;

    Flat() {
        Cloud.write(() -> Cloud.get().accounts.create(ANN, "secret1"));
        homeId = Answer.<HomeBean>to(a -> TuyaHomeSdk.getHomeManagerInstance()
                .createHome("Flat", 0, 0, "Lyon", Arrays.asList("Living room", "Bedroom"), a)).value.getHomeId();
    }

    long room(String name) {
        return Cloud.read(() -> {
            for (RoomBean room : Cloud.get().homes.rooms.values()) {
                if (room.homeId == homeId && room.name.equals(name)) return room.roomId;
            }
            throw new IllegalArgumentException(name);
        });
    }

    /** Ann logs in through the app (which takes her home), then pairs a light through it; the new light's devId. */
    String pairLight() {
        if (phone == null) {
            phone = Phone.start();
            phone.tap("skipB");
            phone.type("userNameET", ANN);
            phone.type("userPasET", "secret1");
            phone.tap("loginTV");
        }
        phone.tap("homeTV");
        phone.pairLight();
        return new ArrayList<>(StandIn.lights().keySet()).get(StandIn.lights().size() - 1);
    }
}
