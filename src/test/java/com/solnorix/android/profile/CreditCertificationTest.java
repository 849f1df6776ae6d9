/*
 * Tests of the real-name certification screen. The form helper fills company, address and phone,
 * and the photos helper supplies the camera images. Each test then submits and checks the
 * server-side auth status and the status label in my centre. Submission is refused without photos
 * or without a city. On mobile data the submit passes through a confirm dialog before the upload.
 */
package com.solnorix.android.profile;

import static com.solnorix.android.profile.CompanyProfileTest.loginAnew;
import static com.solnorix.android.profile.CompanyProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solnorix.android.AppTestBase;
import com.solnorix.launcher.Device;
import com.solnorix.standin.ProfilePaths;

import org.junit.Test;

/** J55: credit certification with photos from the camera, and its status. */
public class CreditCertificationTest extends AppTestBase {

    /**
     * Opens the certification screen through my centre and types the three fields every test here
     * submits.
     */
    private Device form(Device d) {
        return d.tab(3).tap("personalInformation").tap("real_name_authentication")
                .type("companyNameEditText", "顺达物流").type("companyAddressEditText", "和平路1号")
                .type("phoneEditText", MOBILE);
    }

    /** The avatar (camera, then crop) and the store photo (camera). */
    private Device photos(Device d) throws Exception {
        d.tap("avatarPicButtonPhoto");
        // The avatar takes two photo() answers before the store photo button is tapped; a false
        // result stops the test here rather than at submit.
        assertTrue(d.photo());
        assertTrue(d.photo());
        d.tap("storePicButtonPhoto");
        assertTrue(d.photo());
        return d;
    }

    @Test
    public void uploadsThePhotosOnMobileDataAndTheStatusBecomesApplying() throws Exception {
        // With mobileData set, submit shows a dialog whose dialog_button must be tapped before the
        // success toast appears.
        Device d = photos(form(loggedIn().mobileData("cmnet"))).tap("submit_button").tap("dialog_button");
        assertTrue(d.screen().contains("toast: 图片上传成功"));
        // The photos are looked up on the server by account and photo type, so both must exist
        // after the upload.
        ProfilePaths paths = server.area(ProfilePaths.class);
        assertNotNull(paths.photo(account, "FULL_SHOT_PHOTO"));
        assertNotNull(paths.photo(account, "BIZ_SITUS"));
        assertEquals("Applying", ProfilePaths.authStatus(account));
        assertEquals("认证中", text(d.tap("personalInformation"), "statusTextView"));

        // the detail screen's update sends the typed company, address and phone
        d.tap("real_name_authentication").tap("switch_city_button").tap("submit_button");
        assertEquals("顺达物流", account.getProfileValue("companyName"));
        assertEquals("和平路1号", account.getProfileValue("address"));
        assertEquals(MOBILE, account.getProfileValue("phone"));

        // loginAnew reloads the profile from the server, so the status here proves it was stored
        // and not just kept in memory.
        Device again = loginAnew().tab(3).tap("personalInformation");
        assertEquals("认证中", text(again, "statusTextView"));
        assertEquals("顺达物流", text(again.tap("real_name_authentication"), "companyNameTextView"));
    }

    @Test
    public void appliesWithoutUploadOtherwiseAndShowsApplying() throws Exception {
        Device d = photos(form(loggedIn())).tap("submit_button");
        assertEquals(View.VISIBLE, d.find("authentication_status").getVisibility());
        assertEquals("认证中", text(d, "authentication_status"));
        assertEquals("Applying", ProfilePaths.authStatus(account));
        assertEquals("认证中", text(d.back(), "statusTextView"));
    }

    @Test
    public void refusesWithoutAPhoto() {
        Device d = form(loggedIn()).tap("submit_button");
        assertTrue(d.screen().contains("toast: 请上传本人头像照片"));
        // The refusal toast comes before any status change, so the server status stays Unaudited.
        assertEquals("Unaudited", ProfilePaths.authStatus(account));
    }

    @Test
    public void refusesWithoutACity() throws Exception {
        // Zero province and location ids mean no city; they are set before loggedIn so the login
        // profile carries them.
        account.setProfileValue("locationId", 0L);
        account.setProfileValue("provinceId", 0L);
        Device d = photos(form(loggedIn())).tap("submit_button");
        assertTrue(d.screen().contains("toast: 请选择所在城市"));
        assertEquals("Unaudited", ProfilePaths.authStatus(account));
    }
}
