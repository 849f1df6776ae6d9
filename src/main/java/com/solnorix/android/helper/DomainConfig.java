/*
 * Reads app-wide domain settings from MobclickAgent remote config parameters, with a bundled asset
 * as fallback for the platform list. getAdInfo matches an ad entry to the stored platform_name,
 * getPlatforms lists the platforms, and loadConfig pushes host URLs and DES parameters into static
 * fields here, in DESUtils and in HostProvider. decrypt wraps DESUtils with a context-derived key.
 * loadConfig must run before anything reads hostFileUrl, redirectHostFileUrl or apiHost, which
 * stay null until then.
 */
package com.solnorix.android.helper;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.model.BaseItem;
import com.solnorix.android.model.ExtendedItem;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.encypt.DESUtils;
import com.solnorix.commons.util.AssetReader;
import com.solnorix.commons.util.HostProvider;
import com.solnorix.swipemenulistview.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomainConfig {

    /**
     * These three are assigned only by loadConfig, and only when its input parses and contains
     * des_param.
     */
    public static String hostFileUrl;
    public static String redirectHostFileUrl;
    public static String apiHost;

    public static ExtendedItem getAdInfo() {
        ExtendedItem adInfo = null;
        String config = MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(),
                "domain_ad");
        // Returns null when the config is empty, when no entry's name equals platform_name, or
        // when every matching entry lacks ad_icon_url; any exception is swallowed and leaves
        // adInfo as it was.
        if (!StringUtils.isEmpty(config)) {
            String platformName;
            try {
                JSONArray adList = new JSONArray(config);
                platformName = AppPreferences.getString2("platform_name", "");
                for (int i = 0, j = adList.length(); i < j; i++) {
                    JSONObject ad = adList.getJSONObject(i);
                    String code = ad.optString("name");
                    // An entry with a matching name but an empty ad_icon_url is skipped and the
                    // search goes on; the break makes the first entry with both the winner.
                    if (!StringUtil.isEmpty(code) && code.equals(platformName)) {
                        String desc = ad.optString("ad_icon_url");
                        if (!StringUtil.isEmpty(desc)) {
                            adInfo = new ExtendedItem();
                            adInfo.description = desc;
                            adInfo.imageUrl = ad.optString("first_launch_img");
                            // click_value is optional; without it detail stays unset.
                            JSONObject clickValue = ad.optJSONObject("click_value");
                            if (clickValue != null) {
                                ExtendedItem.Detail detail = new ExtendedItem.Detail();
                                detail.action = clickValue.optString("action");
                                detail.name = clickValue.optString("image_url");
                                detail.url = clickValue.optString("url");
                                adInfo.detail = detail;
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Nothing to do.
            }
        }
        return adInfo;
    }

    /**
     * Returns an empty string, not null, when key lookup or decryption throws.
     */
    public static String decrypt(Context context, String text) {
        String result = "";
        try {
            result = DESUtils.decrypt(text, DESUtils.getKey(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static List<BaseItem> getPlatforms(Context context) {
        List<BaseItem> platforms = new ArrayList<>();
        String config = MobclickAgent.getConfigParams(WuliuQQApplication.getAppContext(),
                "domain_list");
        // Falls back to platform_list.txt in assets when the remote value is empty.
        if (StringUtil.isEmpty(config)) {
            config = AssetReader.readAsset(context, "platform_list.txt");
        }
        if (config != null) {
            try {
                JSONArray array = new JSONArray(config);
                JSONObject json;
                for (int i = 0; i < array.length(); i++) {
                    json = array.getJSONObject(i);
                    BaseItem platform = new BaseItem();
                    // name becomes code and url becomes name; a malformed entry throws out of the
                    // loop, so the returned list keeps only the entries parsed before it.
                    platform.code = json.optString("name");
                    platform.name = json.optString("url");
                    platforms.add(platform);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return platforms;
    }

    public static void loadConfig(String config) {
        try {
            JSONObject hostConfig = new JSONObject(config);
            // If des_param is absent, optJSONObject returns null and the next line throws; the
            // catch then leaves the DESUtils keys and all three host fields unchanged, since those
            // assignments come later.
            JSONObject desParam = hostConfig.optJSONObject("des_param");
            DESUtils.tokenOfNoSession = desParam.optString("TOKEN_OF_NO_SESSION");
            DESUtils.publicKey = desParam.optString("PUBLIC_KEY");
            DESUtils.downloadHostsKey = desParam.optString("DOWNLOAD_HOSTS_KEY");
            hostFileUrl = hostConfig.optString("host_file_url");
            redirectHostFileUrl = hostConfig.optString("redirect_host_file_url");
            apiHost = hostConfig.optString("host_url");
            HostProvider.setOverrideHost(apiHost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
