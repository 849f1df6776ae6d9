package com.solnorix.android.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.solnorix.android.AppTestBase;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.launcher.Device;

import org.junit.Test;

/** J52: my centre with the auth status. */
public class MyCenterTest extends AppTestBase {

    private static String status(Device d) {
        return ((TextView) d.find("statusTextView")).getText().toString();
    }

    @Test
    public void showsTheStatusOfTheLogin() {
        Device d = loggedIn().tab(3).tap("personalInformation");
        assertEquals("未认证", status(d));
    }

    @Test
    public void asksTheAuditSearchWhenTheStatusIsUnknown() {
        Device d = loggedIn();
        // a profile without a status (as a login may send it); the server holds "Applying"
        CallerContext.getServiceInfo().setAuthStatus(null);
        account.setProfileValue("authStatus", "Applying");
        d.tab(3).tap("personalInformation");
        assertEquals("认证中", status(d));
        assertEquals(UserInfo2.AuthStatus.Applying, CallerContext.getServiceInfo().getAuthStatus());
    }
}
