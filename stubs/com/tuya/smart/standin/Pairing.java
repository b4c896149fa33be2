// Stand-in for the cloud's pairing of lights and the SDK's activator instance (TuyaHomeSdk.getActivatorInstance()).
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A token is issued for a home. An activator started with it (EZ or AP mode alike) looks once a second
 * for a light waiting to be paired (StandIn.plugInLight()) and pairs the first into the token's home;
 * with none before its time-out it reports an error.
 */
public final class Pairing {
    private final Cloud cloud;
    private final Map<String, Long> tokens = new HashMap<>();
    /** Lights powered on and waiting to be paired. */
    int waiting;

    Pairing(Cloud cloud) {
        this.cloud = cloud;
    }

    /** A waiting light paired into the token's home, or null when none waits. */
    private DeviceBean pairOne(String token) {
        long homeId = Cloud.need(tokens.get(token), "TOKEN_INVALID", "The pairing token is not valid");
        cloud.homes.exists(homeId);
        if (waiting == 0) return null;
        waiting--;
        return cloud.lights.view(cloud.lights.add(homeId));
    }

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        Cloud.call(() -> {
            cloud.homes.access(homeId);
            String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            tokens.put(token, homeId);
            return token;
        }, callback::onSuccess, callback::onFailure);
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new Activator(builder);
    }

    private final class Activator implements ITuyaActivator {
        private final ActivatorBuilder builder;
        private boolean stopped;

        Activator(ActivatorBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void start() {
            Cloud.act(() -> {
                Cloud.check(builder.token != null && tokens.containsKey(builder.token), "TOKEN_INVALID", "The pairing token is not valid");
                Cloud.check(builder.ssid != null && !builder.ssid.isEmpty(), "SSID_EMPTY", "No Wi-Fi network to pair the light with");
            }, () -> look(1), this::fail);
        }

        private void look(long second) {
            Cloud.later(1000, () -> {
                if (stopped) return;
                Cloud.call(() -> pairOne(builder.token), light -> {
                    if (stopped) return;
                    if (light != null) {
                        stopped = true;
                        builder.listener.onActiveSuccess(light);
                    } else if (second >= builder.timeOut) {
                        fail("TIMEOUT", "No light was found before the time-out");
                    } else {
                        look(second + 1);
                    }
                }, this::fail);
            });
        }

        private void fail(String code, String message) {
            if (stopped) return;
            stopped = true;
            builder.listener.onError(code, message);
        }

        @Override
        public void onDestroy() {
            stopped = true;
        }
    }
}
