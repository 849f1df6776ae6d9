/*
 * Tests of the company profile editor. The editor helper opens it through my centre, and the
 * filled helper types the three required fields. Each refusal test changes one field, saves, and
 * expects one toast with nothing stored. The save test picks a location and a destination line,
 * then checks the profile screen, a second save from the reopened editor, and a fresh login. The
 * last test restarts the editor after the in-memory profile is dropped.
 */
package com.solnorix.android.profile;

import static com.solnorix.android.profile.CompanyProfileTest.loginAnew;
import static com.solnorix.android.profile.CompanyProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solnorix.android.AppTestBase;
import com.solnorix.android.activity.ConsignorEditProfileActivity;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.launcher.Device;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J54: editing the company profile, with its checks. */
public class EditProfileTest extends AppTestBase {

    private Device editor() {
        // The profile screen's edit button carries the id switch_city_button.
        return loggedIn().tab(3).tap("personalInformation").tap("personalInformation").tap("switch_city_button");
    }

    private Device filled() {
        return editor().type("company_name_edittext", "顺达物流").type("address_edittext", "和平路1号")
                .type("contactor_edittext", "张三");
    }

    @Test
    public void savesTheProfileAndShowsItAgainAfterANewLogin() {
        // Text typed into emailEdit is read back from qq_number_textview after the new login.
        Device d = filled().type("emailEdit", "12345");
        // location: province Tianjin → its city → the district Binhai
        d.tap("categoryButton").pick("listview", 1).pick("listview", 0).pick("nvp_list", 2);
        // a destination line: Hebei → Tangshan
        d.tap("province_button").pick("region_grid", 2).pick("region_grid", 1).tap("addDestination");
        d.tap("saveButton");
        String screen = d.screen();
        assertTrue(screen.contains("toast: 保存成功"));
        assertEquals("顺达物流", text(d, "company_name_textview"));
        assertEquals("张三", text(d, "contactor_textview"));
        // The label joins the province and district names with nothing between them.
        assertEquals("天津滨海新区", text(d, "location_textview"));
        assertTrue(screen, screen.contains("destinationTextView: 河北唐山市"));
        assertEquals("和平路1号", account.getProfileValue("address"));

        // the editor reopens with them, so saving again keeps them
        d.tap("switch_city_button");
        assertEquals("张三", text(d, "contactor_edittext"));
        assertEquals("天津滨海新区", text(d, "categoryButton"));
        d.tap("saveButton");
        // These stored ids come from the picks reloaded into the editor; if the reopened editor
        // had lost them, this second save would overwrite them.
        assertEquals(120116L, account.getProfileValue("locationId"));
        assertEquals("[1302]", String.valueOf(account.getProfileValue("categoryIds")));

        // A new login reads the profile back from the server, not from memory.
        Device again = loginAnew().tab(3).tap("personalInformation").tap("personalInformation");
        assertEquals("张三", text(again, "contactor_textview"));
        assertEquals("12345", text(again, "qq_number_textview"));
        assertEquals("天津滨海新区", text(again, "location_textview"));
        assertTrue(again.screen().contains("destinationTextView: 河北唐山市"));
    }

    private void refused(Device d, String toast) {
        d.tap("saveButton");
        assertTrue(d.screen().contains("toast: " + toast));
        // The account starts without companyName, so null here means the refused save stored
        // nothing.
        assertEquals(null, account.getProfileValue("companyName"));
    }

    @Test
    public void refusesALatinCompanyName() {
        refused(filled().type("company_name_edittext", "Acme Freight"), "请填写正确的中文公司名称");
    }

    @Test
    public void refusesAMissingContact() {
        refused(filled().type("contactor_edittext", ""), "请填写联系人");
    }

    @Test
    public void refusesABadMobile() {
        // The mobile is present but malformed, unlike the emptied field in the next test, which
        // hits the contact-way rule instead.
        refused(filled().type("phoneEdit", "12345"), "请填写正确的手机号码");
    }

    @Test
    public void refusesAProfileWithoutAnyContactWay() {
        refused(filled().type("phoneEdit", ""), "请至少填写一项联系方式");
    }

    @Test
    public void theEditorOpensAgainAfterTheSystemEndedTheApp() {
        editor();
        // the process is ended in the background and the editor restored: no profile in memory
        Device.shutdown();
        CallerContext.setServiceInfo(null);
        Device d = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ConsignorEditProfileActivity.class));
        assertTrue(d.top() instanceof ConsignorEditProfileActivity);
    }
}
