/*
 * Drives the first start of the app on a test device, without the server setup the other tests
 * share. The launcher opens the platform chooser. Picking a platform and confirming leads to the
 * login form, while confirming with nothing picked keeps the chooser and shows a toast.
 */
package com.solnorix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solnorix.android.activity.ChoosePlatformActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.launcher.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start: the launcher activity, the platform choice on the first run, then the login form.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {

    @Before
    public void install() throws Exception {
        // Runs before each test, and both tests launch the device only after this call.
        Device.install();
    }

    @Test
    public void firstStartShowsPlatformsThenTheLoginForm() {
        Device device = new Device().launch();
        assertTrue(device.top() instanceof ChoosePlatformActivity);

        // Item 4 of the gv_platform grid is the same choice AppTestBase.atLogin makes to reach the
        // login form.
        device.pick("gv_platform", 4).tap("confirm");

        assertTrue(device.top() instanceof LoginActivity);
        EditText username = (EditText) device.find("username");
        EditText password = (EditText) device.find("password");
        assertEquals("", password.getText().toString());
        assertTrue(username.isShown() && password.isShown());
    }

    @Test
    public void confirmWithoutAPlatformIsRefused() {
        Device device = new Device().launch().tap("confirm");

        assertTrue(device.top() instanceof ChoosePlatformActivity);
        // Only the toast prefix is checked, so any toast text passes; the chooser staying on top
        // is what shows the confirm was refused.
        assertTrue(device.screen().contains("toast: "));
    }
}
