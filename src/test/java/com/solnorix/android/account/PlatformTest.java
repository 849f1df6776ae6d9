package com.solnorix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.launcher.Device;

import org.junit.Test;

/**
 * J02: the platform chosen on the first run is where the app logs in, and it is not asked again.
 */
public class PlatformTest extends AppTestBase {

    @Test
    public void theChosenPlatformIsKeptForTheNextStart() {
        loggedIn().menu(3);
        assertEquals(Device.LOCAL_PLATFORM, AppPreferences.getString2("platform_name", null));

        Device next = new Device().launch();
        assertTrue(next.screen(), next.top() instanceof ConsignorDashboardActivity);
    }
}
