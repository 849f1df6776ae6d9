/*
 * Reaches the password board through the management tab, personal information and modify password.
 * It then fills the three fields on the login tab or the pay tab and presses OK. Success is
 * checked on both the toast and the server account. A weak login password or a mismatched pay
 * confirmation keeps the form and leaves the account as it was.
 */
package com.solnorix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ModifyLoginPasswordActivity;
import com.solnorix.android.activity.ModifyPasswordBoardActivity;
import com.solnorix.android.activity.ModifyPayPasswordActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;

/**
 * J06 and J08: change the login password and the pay password from the management tab.
 */
public class ModifyPasswordTest extends AppTestBase {

    /** Management tab → personal center → modify password: the board with its two tabs. */
    private Device atPasswordBoard() {
        Device device = loggedIn().tab(3).tap("personalInformation").tap("modify_password_layout");
        // Every test goes through here, so a wrong route fails before any field is typed.
        assertTrue(device.top() instanceof ModifyPasswordBoardActivity);
        return device;
    }

    private static Device fill(Device device, String old, String fresh, String confirm) {
        // Both tabs use the same three field ids; the tab chosen beforehand decides which form
        // receives them.
        return device.type("original_password_edittext", old).type("new_password_edittext", fresh)
                .type("confirm_password_edittext", confirm).tap("okButton");
    }

    @Test
    public void changeTheLoginPassword() {
        Device device = fill(atPasswordBoard(), PASSWORD, "Tr4ck9way", "Tr4ck9way");

        assertTrue(device.screen().contains("toast: 修改登录密码成功!"));
        assertEquals("Tr4ck9way", account.getPassword());
    }

    @Test
    public void aWeakNewLoginPasswordIsRefused() {
        // 123456 is expected to be refused as too simple before the server changes anything.
        Device device = fill(atPasswordBoard(), PASSWORD, "123456", "123456");

        String screen = device.screen();
        // The check is on the focused activity, the tab's form, rather than the one on top.
        assertTrue(screen, device.focused() instanceof ModifyLoginPasswordActivity
                && screen.contains("toast: 您输入的新密码过于简单"));
        assertEquals(PASSWORD, account.getPassword());
    }

    @Test
    public void changeThePayPassword() {
        // The pay password is seeded on the server first so that the old password typed into the
        // form matches it.
        account.setPayPassword("pay8642");
        Device device = fill(atPasswordBoard().tab(1), "pay8642", "pay9753", "pay9753");

        assertTrue(device.screen().contains("toast: 修改支付密码成功!"));
        assertEquals("pay9753", account.getPayPassword());
    }

    @Test
    public void aMismatchedPayPasswordGetsItsToast() {
        // No pay password is seeded here; the new and confirm fields differ in their last digit,
        // and the test expects the mismatch toast.
        Device device = fill(atPasswordBoard().tab(1), "pay8642", "pay9753", "pay9754");

        assertTrue(device.focused() instanceof ModifyPayPasswordActivity);
        assertTrue(device.screen().contains("toast: 两次输入的密码不一致"));
    }
}
