/*
 * Robolectric screen tests that seed the test account's profile on the server, then walk the app
 * from the management tab to the company profile and read its views by id. The static helpers
 * loginAnew and text are imported by the other profile tests, so their signatures are shared.
 */
package com.solnorix.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.launcher.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J53: the company profile shows the account's profile. */
public class CompanyProfileTest extends AppTestBase {

    /** Logs in again on the login screen (a restarted app signs in with the session only, keeping the old profile). */
    static Device loginAnew() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // Each Device call returns the same Device, so the chain runs as one scripted sign-in from
        // the login screen.
        return new Device().start(login).type("username", USER).type("password", PASSWORD).tap("signInButton");
    }

    /**
     * The found view is cast to TextView, so an id that belongs to another view type fails with
     * ClassCastException.
     */
    static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void showsTheProfile() {
        account.setProfileValue("companyName", "顺达物流");
        account.setProfileValue("address", "和平路1号");
        account.setProfileValue("contactor", "张三");
        account.setProfileValue("qq", "12345");
        // The first tap opens my centre from tab 3 and the second opens the profile from there;
        // both entries carry the same id.
        Device d = loggedIn().tab(3).tap("personalInformation").tap("personalInformation");
        assertEquals("顺达物流", text(d, "company_name_textview"));
        assertEquals("和平路1号", text(d, "address_textview"));
        assertEquals("张三", text(d, "contactor_textview"));
        // No mobile was seeded here; the value is the account's own MOBILE from the base class.
        assertEquals(MOBILE, text(d, "mobile_number_textview"));
        assertEquals("12345", text(d, "qq_number_textview"));
        assertEquals("编辑", text(d, "switch_city_button"));
    }

    @Test
    public void aSecondMobileAddedInTheEditorShowsOnReturn() {
        Device d = loggedIn().tab(3).tap("personalInformation").tap("personalInformation").tap("switch_city_button")
                .type("company_name_edittext", "顺达物流").type("contactor_edittext", "张三")
                .type("phoneEdit2", "13900139000").tap("saveButton");
        String screen = d.screen();
        // The full screen dump is the failure message, so a miss shows every visible label.
        assertTrue(screen, screen.contains("mobile1_number_textview: 13900139000"));
    }
}
