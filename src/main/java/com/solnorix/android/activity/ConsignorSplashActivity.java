package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.helper.DomainConfig;
import com.solnorix.commons.activity.SplashActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

/**
 * Launcher of the consignor app. On the first run, before a platform is configured, it opens
 * ChoosePlatformActivity; otherwise ActivatedCheckRunnable routes after splashDelay.
 */
public class ConsignorSplashActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.splash);

        if (!AppPreferences.getBoolean2("platform_configured", false)) {
            startActivity(new Intent(this, ChoosePlatformActivity.class));
            finish();
            return;
        }
        // The chosen platform's configuration is stored encrypted; it points the app at its hosts.
        DomainConfig.loadConfig(DomainConfig.decrypt(this, AppPreferences.getString2("platform_configuration", "")));
        new Handler().postDelayed(new ActivatedCheckRunnable(this), splashDelay);
    }

    /**
     * Called by ActivatedCheckRunnable when the device is activated.
     */
    void onActivated() {
        loginIfNeeded();
    }

    @Override
    protected void onLoginSucceeded() {
        startActivity(new Intent(this, ((WuliuQQApplication) getApplication()).getHomeActivityClass()));
        finish();
    }

    /**
     * The picture's address is the online config parameter named by url; it is fetched only when
     * a version is configured.
     */
    @Override
    protected void loadSplashImage(final String version, final String url) {
        String picUrl = MobclickAgent.getConfigParams(this, url);
        if (StringUtils.isNotBlank(version) && StringUtils.isNotBlank(picUrl)) {
            new SplashImageTask().execute(picUrl);
        }
    }
}
