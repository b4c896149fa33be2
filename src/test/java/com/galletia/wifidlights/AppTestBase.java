package com.galletia.wifidlights;

import android.support.v4.content.FileProvider;

import com.galletia.wifidlights.control.RgbPickerActivity;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.standin.StandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/** Each test starts with an empty stand-in cloud: Robolectric keeps static state between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void emptyCloud() {
        StandIn.reset();
        // FileProvider keeps the roots it found (external storage: a new folder per test) in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The app's colour cache (a light's or group's colours, the recent colours and their ring) lives as long as its process.
        DataMaches.maps.clear();
        ReflectionHelpers.setStaticField(RgbPickerActivity.class, "memoryCount", 0);
    }
}
