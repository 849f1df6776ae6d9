/*
 * Covers the password reset from the login screen. The test types a mobile, taps the SMS button,
 * reads the code the server recorded for that mobile, then submits it with a new password. Success
 * returns to the login form and the server account holds the new password. A wrong code leaves
 * both the screen and the stored password unchanged. An empty mobile and a 177-prefix number are
 * checked as well.
 */
package com.solnorix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.ForgotPasswordActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;

/**
 * J05: forgot password, reset with the code the server sent by SMS, then log in with the new one.
 */
public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void resetBySmsCodeThenLogInWithTheNewPassword() {
        Device device = atLogin().type("username", USER).tap("forgotPwd");
        assertTrue(device.top() instanceof ForgotPasswordActivity);

        device.type("mobile", MOBILE).tap("btnSMS");
        // The code is read from the server rather than the device, so the test can type it back as
        // a user would.
        String code = server.lastSmsCode(MOBILE);
        device.type("verify", code).type("new_password_edittext", "fresh2024")
                .type("confirm_password_edittext", "fresh2024").tap("btnNext");

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof LoginActivity && screen.contains("toast: 修改成功！"));
        // The server's stored password is checked, not only the toast.
        assertEquals("fresh2024", account.getPassword());
        // The username is not typed again, so the login form is expected to still hold it after
        // the reset.
        device.type("password", "fresh2024").tap("signInButton");
        assertTrue(device.top() instanceof ConsignorDashboardActivity);
    }

    @Test
    public void aWrongCodeIsRefused() {
        Device device = atLogin().type("username", USER).tap("forgotPwd")
                .type("mobile", MOBILE).tap("btnSMS");
        // Picks a code that always differs from the sent one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        String wrong = server.lastSmsCode(MOBILE).equals("000000") ? "111111" : "000000";
        device.type("verify", wrong).type("new_password_edittext", "fresh2024")
                .type("confirm_password_edittext", "fresh2024").tap("btnNext");

        assertTrue(device.top() instanceof ForgotPasswordActivity);
        assertEquals(PASSWORD, account.getPassword());
    }

    @Test
    public void anEmptyMobileGetsItsToast() {
        Device device = atLogin().type("username", USER).tap("forgotPwd").tap("btnSMS");

        assertTrue(device.screen().contains("toast: 请填写登录账号拥有的手机号"));
    }

    @Test
    public void aMobileOnANewerPrefixGetsItsCode() {
        server.seedAccount("driver17", PASSWORD, "17712345678");
        Device device = atLogin().type("username", "driver17").tap("forgotPwd")
                .type("mobile", "17712345678").tap("btnSMS");

        // The screen dump is the failure message; a null code means the server holds no code for
        // this number.
        assertNotNull(device.screen(), server.lastSmsCode("17712345678"));
    }
}
