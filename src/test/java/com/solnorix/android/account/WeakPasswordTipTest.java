package com.solnorix.android.account;

import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ModifyPasswordBoardActivity;
import com.solnorix.launcher.Device;
import com.evlatia.common.R;

import org.junit.Test;

/**
 * J07: a weak login password gets the reminder on the home tab; "modify now" opens the password board.
 */
public class WeakPasswordTipTest extends AppTestBase {

    @Test
    public void weakPasswordReminderLeadsToThePasswordBoard() {
        server.seedAccount("weak", "123456", "13700137000");
        Device device = atLogin().type("username", "weak").type("password", "123456").tap("signInButton");
        assertTrue(device.screen().contains("您的密码过于简单"));

        device.find("dialog_second_button").findViewById(R.id.dialog_button).performClick();
        device.settle();

        assertTrue(device.top() instanceof ModifyPasswordBoardActivity);
    }
}
