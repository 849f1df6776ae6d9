/*
 * Checks login with the seeded account and what it leaves behind. The dashboard opens, and the
 * next launch signs in without the form. The stored preferences hold the username but not the
 * plain password. A wrong or empty password keeps the login screen with its own toast.
 */
package com.solnorix.android.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.launcher.Device;

import org.junit.Test;

/**
 * J01: log in with account and password; the next start signs in by itself.
 */
public class LoginTest extends AppTestBase {

    @Test
    public void loginOpensTheDashboardAndTheNextStartSignsInAgain() {
        Device first = loggedIn();
        assertTrue(first.top() instanceof ConsignorDashboardActivity);
        // Menu item 3 on the dashboard is expected to leave no activity on top, so the second
        // launch starts with only what was persisted.
        first.menu(3);
        assertTrue(first.screen(), first.top() == null);

        Device second = new Device().launch();
        String screen = second.screen();
        assertTrue(screen, second.top() instanceof ConsignorDashboardActivity && screen.contains("toast: 登录成功"));
    }

    @Test
    public void theSavedPasswordIsNotKeptInPlainText() {
        loggedIn();

        // Dumps every stored preference as one string, and the password must not appear anywhere
        // in it.
        String saved = WuliuQQApplication.getPreferences().getAll().toString();
        assertTrue(saved, saved.contains(USER));
        assertFalse(saved, saved.contains(PASSWORD));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Device device = atLogin().type("username", USER).type("password", "wrong99").tap("signInButton");

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof LoginActivity && screen.contains("toast: 用户名或密码错误"));
    }

    @Test
    public void emptyPasswordGetsItsToast() {
        Device device = atLogin().type("username", USER).tap("signInButton");

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof LoginActivity && screen.contains("toast: 请输入密码"));
    }
}
