package com.solnorix.android.account;

import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;

/**
 * J03: skip login and browse as a guest; the home tab offers the login button.
 */
public class GuestTest extends AppTestBase {

    @Test
    public void skippingLoginOpensTheDashboardAsAGuest() {
        Device device = atLogin().tap("jumpLogin");

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof ConsignorDashboardActivity);
        assertTrue(screen, screen.contains("switch_city_button: 登录"));
        assertTrue(device.menu(-1).contains("1: 登录"));
    }
}
