/*
 * Application subclass that tells the shared base application which activity to open for each
 * role: LoginActivity to start, DistrictActivity as the splash, ConsignorDashboardActivity as home
 * and PaymentBoardActivity as the tab screen.
 */
package com.solnorix.android.app;

import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.activity.DistrictActivity;
import com.solnorix.android.activity.LoginActivity;
import com.solnorix.android.activity.PaymentBoardActivity;
import com.solnorix.commons.app.WuliuQQApplication;

public class WuliuQQ4ConsignorApplication extends WuliuQQApplication {

    @Override
    public final Class getStartActivityClass() {
        return LoginActivity.class;
    }

    @Override
    public final Class getSplashActivityClass() {
        return DistrictActivity.class;
    }

    @Override
    public final Class getHomeActivityClass() {
        return ConsignorDashboardActivity.class;
    }

    @Override
    public final Class getTabActivityClass() {
        return PaymentBoardActivity.class;
    }

}
