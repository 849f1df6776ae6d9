package com.solnorix.commons.control.task;

import android.app.Activity;
import android.content.SharedPreferences;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;

import java.util.Date;

/**
 * Stores the loaded profile's dates and area id, then updates the selected region.
 */
final class ProfileSyncTask extends ProfileLoadTask {

    final LoginTask owner;
    final Date startDate;
    final Date endDate;

    ProfileSyncTask(LoginTask owner, Activity activity, Date startDate, Date endDate) {
        super(activity);
        this.owner = owner;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected final void onSucceed(UserInfo2 result) {
        UserInfo2 userInfo = result;
        // The base handler runs before the null check, so it also runs when the result is null;
        // the dates are only set on a non-null profile.
        super.onSucceed(userInfo);
        if (userInfo != null) {
            userInfo.setStartDate(startDate);
            userInfo.setEndDate(endDate);
            // physical saving
            String userAreaId = String.valueOf(userInfo.getAreaId());
            SharedPreferences preferences = WuliuQQApplication.getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            // The area id is stored as text; commit() writes synchronously before the region
            // lookup below, and its boolean result is ignored.
            editor.putString("areaId", userAreaId);
            editor.commit();

            CallerContext.setServiceInfo(userInfo);

            // The selected region is taken from the cache using the same area id just saved.
            RegionSelection.saveSelectedRegion(RegionCache.getRegion(userInfo.getAreaId()));
        }
    }
}
