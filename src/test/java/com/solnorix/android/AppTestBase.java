package com.solnorix.android;

import com.solnorix.commons.region.CallerContext;
import com.solnorix.launcher.Device;
import com.solnorix.standin.StandInServer;
import com.solnorix.standin.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Date;

/**
 * Starts the app as the launcher does, against a fresh stand-in server with one account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppTestBase {

    protected static final String USER = "demo";
    protected static final String PASSWORD = "demo123";
    protected static final String MOBILE = "13800138000";

    protected StandInServer server;
    protected Store.Account account;

    @Before
    public void startServer() throws Exception {
        Device.install();
        // A fresh process: no session held in memory from an earlier test.
        CallerContext.setDefaultCaller(null);
        CallerContext.setServiceInfo(null);
        server = new StandInServer();
        server.start();
        Device.pointAt(server.getPort());
        account = server.seedAccount(USER, PASSWORD, MOBILE);
    }

    @After
    public void stopServer() {
        Device.shutdown();
        server.stop();
    }

    /** Launches the app, chooses the local platform and stops at the login screen. */
    protected Device atLogin() {
        return new Device().launch().pick("gv_platform", 4).tap("confirm");
    }

    /** Launches the app and logs in with the seeded account; the dashboard shows its first tab. */
    protected Device loggedIn() {
        return atLogin().type("username", USER).type("password", PASSWORD).tap("signInButton");
    }

    /** Logs in with the account's service opened and paid, as set by the test on the server. */
    protected Device paidLoggedIn() {
        account.setProfileValue("service", "Consignor");
        account.setProfileValue("membership", "SVIP");
        account.setProfileValue("serviceEndTime", new Date(System.currentTimeMillis() + 30L * 86400000L));
        return loggedIn();
    }
}
