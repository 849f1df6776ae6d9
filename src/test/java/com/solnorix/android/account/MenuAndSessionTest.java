/*
 * Exercises the options menu on the management tab and the recovery of a lost session. Menu item 1
 * logs out to the login screen. A session the server expired is renewed while switching tabs. Menu
 * item 0 sends feedback carrying the profile phone.
 */
package com.solnorix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.launcher.Device;
import com.umeng.fb.FeedbackAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J09: the options menu of the BaseActivity screens (logout, login) and the recovery of a lost session.
 */
public class MenuAndSessionTest extends AppTestBase {

    @Test
    public void logoutFromTheMenuThenLogInAgain() {
        Device device = loggedIn().tab(3);
        // menu(-1) lists the items without choosing one, and index 1 must be the logout entry.
        assertEquals("1: 注销", device.menu(-1).get(1));

        device.menu(1);
        assertTrue(device.screen(), device.top() instanceof LoginActivity);

        device.type("username", USER).type("password", PASSWORD).tap("signInButton");
        assertTrue(device.top() instanceof ConsignorDashboardActivity);
    }

    @Test
    public void anExpiredSessionRecoversByItself() {
        Device device = loggedIn();
        account.setCommunicationBalance(12.5);
        // The balance is set before the expiry, so 12.50 on the tab can only come from a request
        // made once the session was renewed.
        server.expireSessions();

        device.tab(3);

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof ConsignorDashboardActivity);
        assertTrue(screen, screen.contains("communication: 12.50元"));
    }

    @Test
    public void feedbackFromTheMenuCarriesThePhone() {
        account.setProfileValue("phone", "0571-88886666");
        loggedIn().tab(3).menu(0);

        // The feedback agent is read back directly to see which contact phone the menu action
        // stored.
        assertEquals("0571-88886666", new FeedbackAgent(RuntimeEnvironment.getApplication())
                .getUserInfo().getContact().get("phone"));
    }
}
