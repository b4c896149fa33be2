/*
 * Pairs one light in a new Flat and sends voice commands through HomeSpeechManager. It reads the
 * light's dp "1" from StandIn after each on or off command, and checks the codes for an unknown
 * command, an unknown device name and an offline light.
 */
package com.tuya.smart.common;

import android.os.Looper;

import com.galletia.wifidlights.AppTestBase;
import com.tuya.smart.standin.StandIn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Voice commands through the SDK's HomeSpeechManager to the lights of a home made through the cloud's createHome. */
public class HomeSpeechManagerTest extends AppTestBase {
    private final HomeSpeechManager speech = HomeSpeechManager.getInstance();

    private String say(String command) {
        // Returns Answer's text: "ok" on success, otherwise the error code, as the assertions
        // expect.
        return Answer.<String>to(a -> speech.sendVoiceCommand(command, a)).toString();
    }

    @Test
    public void turnOffANamedLightTurnsItOffAndWhatTheCloudCannotDoFailsWithItsCode() {
        String light = new Flat().pairLight();
        Answer<String> off = Answer.to(a -> speech.sendVoiceCommand("Turn off Wi-Fi Lights", a));
        assertEquals("ok Turned off Wi-Fi Lights", off + " " + off.value);
        assertEquals(false, StandIn.lights().get(light).get("1"));

        // The lower-case wording with "the" is expected to reach the same light, and a null
        // callback still carries out the command once the main looper is idled.
        speech.sendVoiceCommand("turn on the wi-fi lights", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, StandIn.lights().get(light).get("1"));
        assertEquals("COMMAND_UNKNOWN", say("dance"));
        assertEquals("DEVICE_NOT_FOUND", say("turn off the porch"));
        StandIn.setLightOnline(light, false);
        assertEquals("DEVICE_OFFLINE", say("turn off Wi-Fi Lights"));
    }
}
