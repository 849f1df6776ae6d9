/*
 * Opens RegisterActivity directly with an intent carrying openid, authToken and tauth. It picks a
 * city through three list dialogs, fills company, contact and mobile, and submits. A new mobile
 * creates the server account and opens the dashboard, whose personal screens show the new profile.
 * A mobile the seeded account already holds, or a missing city, keeps the registration form with a
 * toast.
 */
package com.solnorix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.android.activity.RegisterActivity;
import com.solnorix.launcher.Device;
import com.solnorix.standin.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J04: register through RegisterActivity started with the sign-in extras, then log out.
 */
public class RegisterTest extends AppTestBase {

    /**
     * Differs from MOBILE, so registration creates a new account instead of colliding with the
     * seeded one.
     */
    static final String NEW_MOBILE = "13900139000";

    static Device register(Device device, String mobile) {
        // The openid is built from the mobile, so each registration carries its own id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("openid", "OPENID-" + mobile).putExtra("authToken", "TOKEN").putExtra("tauth", true);
        // Each pick takes the first entry of the next dialog; the profile check below expects the
        // location these picks produce.
        return device.start(intent)
                .tap("city_button").pick("select_dialog_listview", 0).pick("select_dialog_listview", 0)
                .pick("select_dialog_listview", 0)
                .type("company_name_edittext", "华联物流").type("contactor_edittext", "张三")
                .type("mobile_number_edittext", mobile).tap("btn_next");
    }

    @Test
    public void registeringOpensTheDashboardWithTheNewAccount() {
        Device device = register(atLogin(), NEW_MOBILE);

        assertTrue(device.screen(), device.top() instanceof ConsignorDashboardActivity);
        // Looks the account up by mobile in the server store to compare the fields the form sent.
        Store.Account created = server.getStore().findByMobile(NEW_MOBILE);
        assertNotNull(created);
        assertEquals("华联物流", created.getProfileValue("companyName"));
        assertEquals("张三", created.getProfileValue("contactName"));

        // 个人中心 and 公司资料 show the new account in the same session
        assertTrue(device.tab(3).tap("personalInformation").screen().contains("statusTextView: 未认证"));
        // A second tap on personalInformation, from the page reached above, opens the profile with
        // company, contact and location.
        String profile = device.tap("personalInformation").screen();
        assertTrue(profile, profile.contains("company_name_textview: 华联物流") && profile.contains("contactor_textview: 张三")
                && profile.contains("location_textview: 北京"));

        // Two backs return to the management tab, where menu item 1 logs out.
        device.back().back().menu(1);
        assertTrue(device.top() instanceof LoginActivity);
    }

    @Test
    public void aMobileInUseIsRefused() {
        // Uses the seeded account's MOBILE, which the server already holds.
        Device device = register(atLogin(), MOBILE);

        String screen = device.screen();
        assertTrue(screen, device.top() instanceof RegisterActivity && screen.contains("toast: 用户名已存在"));
    }

    @Test
    public void registeringWithoutACityGetsItsToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("openid", "OPENID").putExtra("authToken", "TOKEN").putExtra("tauth", true);
        // Submits at once, with no city and every field empty; the toast shows the city is checked
        // first.
        Device device = atLogin().start(intent).tap("btn_next");

        assertTrue(device.screen().contains("toast: 请选择所在城市"));
    }
}
