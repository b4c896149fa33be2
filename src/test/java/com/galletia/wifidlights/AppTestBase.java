package com.galletia.wifidlights;

import com.tuya.smart.standin.StandIn;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test starts with an empty stand-in cloud: Robolectric keeps static state between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void emptyCloud() {
        StandIn.reset();
    }
}
