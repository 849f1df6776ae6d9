package com.solnorix.android.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.solnorix.android.AppTestBase;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.launcher.Device;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;

import java.io.File;

/** The home tab's banner (J10): its config comes from the online parameter domain_ad, its image through UIL. */
public class HomeBannerTest extends AppTestBase {

    @Test
    public void bannerFromTheOnlineParameterIsShown() throws Exception {
        Device d = atLogin();
        String image = "file://" + new File("src/main/res/drawable/banner.png").getAbsolutePath();
        MobclickAgent.setConfigParam("domain_ad", "[{\"name\":\"" + AppPreferences.getString2("platform_name", "")
                + "\",\"ad_icon_url\":\"" + image + "\"}]");
        d.type("username", USER).type("password", PASSWORD).tap("signInButton");
        ImageView ad = (ImageView) d.find("iv_ad");
        // The image loader works on its own threads and hands the image to the main thread; a failed load hides the view.
        ImageLoader loader = ImageLoader.getInstance();
        for (int i = 0; i < 100 && loader.getLoadingUriForView(ad) != null; i++) {
            Thread.sleep(50);
            d.settle();
        }
        assertTrue(loader.getLoadingUriForView(ad) == null);
        assertTrue(d.screen(), d.screen().contains("iv_ad [image]"));
    }

    @Test
    public void withoutTheParameterTheBannerIsHidden() {
        MobclickAgent.setConfigParam("domain_ad", "");
        Device d = loggedIn();
        assertFalse(d.screen(), d.screen().contains("iv_ad"));
    }
}
