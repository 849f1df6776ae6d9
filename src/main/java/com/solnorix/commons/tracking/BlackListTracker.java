package com.solnorix.commons.tracking;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.commons.ResourceIds;
import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.util.AppContext;
import com.solnorix.commons.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Tracks black-listed application's install & uninstall.
 *
 */
public final class BlackListTracker {

    private static final String TAG = "BlackInstallUninstallTracker";

    private static BlackListTracker INSTANCE = new BlackListTracker();

    private Set<String> blackList;

    public static BlackListTracker getInstance() {
        return INSTANCE;
    }

    private BlackListTracker() {
        loadBlackList();
    }

    private void loadBlackList() {
        if (blackList == null) {
            blackList = new HashSet<String>();
        }

        final Set<String> blackList = this.blackList;

        final Set<String> resBlackSet = transformArrayToSet(AppContext.getAppContext().getResources()
                .getStringArray(ResourceIds.Arrays.blackListPackages));
        final Set<String> configBlackSet = loadOnlineBlackList();

        final Set<String> combinedBlackSet = new HashSet<String>();

        if (resBlackSet != null && !resBlackSet.isEmpty()) {
            combinedBlackSet.addAll(resBlackSet);
        }

        if (configBlackSet != null && !configBlackSet.isEmpty()) {
            combinedBlackSet.addAll(configBlackSet);
        }

        blackList.addAll(combinedBlackSet);

        Logger.log(TAG, "black list-->" + this.blackList);
    }

    private static Set<String> transformArrayToSet(final String[] array) {
        Set<String> set = null;

        if (array != null && array.length > 0) {
            set = new HashSet<String>(array.length);
            Collections.addAll(set, array);
        }

        return set;

    }

    private static Set<String> loadOnlineBlackList() {
        final String packageListJson = MobclickAgent.getConfigParams(AppContext.getAppContext(),
                "black_list_pkg");

        Logger.log(TAG, "online config json -->" + packageListJson);


        if (!TextUtils.isEmpty(packageListJson)) {
            try {
                final JSONArray jsonArray = new JSONArray(packageListJson);
                final int listLength = jsonArray.length();
                final Set<String> packageSet = new HashSet<String>(listLength);
                for (int i = 0; i < listLength; i++) {
                    final String packageName = jsonArray.optString(i);
                    packageSet.add(packageName);
                }

                return packageSet;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;

    }

    private boolean isBlacklisted(final String packageName) {
        if (blackList == null || blackList.isEmpty()) {
            loadBlackList();
        }

        return !TextUtils.isEmpty(packageName) && blackList.contains(packageName);
    }

    /**
     * The method is called when an application is installed. If the application is black listed,
     * track it.
     *
     * @param packageName the package name of the installed application.
     */
    public void trackInstall(final String packageName) {
        if (isBlacklisted(packageName)) {
            Logger.log(TAG, "track install " + packageName);

            Analytics.getInstance().trackEventValue("competitor_product_track",
                    "install", "package_name", packageName);
        }
    }

    /**
     * The method is called when an application is uninstalled. If the application is black listed,
     * track it.
     *
     * @param packageName the package name of the uninstalled application.
     */
    public void trackUninstall(final String packageName) {
        if (isBlacklisted(packageName)) {
            Logger.log(TAG, "track uninstall " + packageName);

            Analytics.getInstance().trackEventValue("competitor_product_track",
                    "uninstall", "package_name", packageName);
        }
    }

}
