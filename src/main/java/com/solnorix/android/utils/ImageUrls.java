/*
 * Builds image locations from the logged-on user's data. The remote ones use a host read from the
 * Umeng online config parameter WB_IMAGE_HOST; the local one uses a cache directory plus the
 * user's note and an image name.
 */
package com.solnorix.android.utils;

import com.umeng.analytics.MobclickAgent;
import com.solnorix.android.app.WuliuQQ4ConsignorApplication;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.util.DateFormats;

public final class ImageUrls {

	public static String getUserImageUrl() {
		Waybill userInfo = AppState.getUserInfo();
		// No separator is added between the host and the note. For example, host "h" and note "n"
		// give "hn/".
		return getImageHost().concat(userInfo.getNote()).concat("/");
	}

	public static String getImageUrl(String imgName) {
		Waybill userInfo = AppState.getUserInfo();
		String note = userInfo.getNote();
		// Returns a local cache path built from the cache directory, not a remote URL.
		return DateFormats.CACHE_IMAGE_DIR.concat(note).concat("/")
				.concat(imgName);
	}

	public static String getAuditImageUrl() {
		UserInfo2 userInfo = CallerContext.getServiceInfo();
		// Inserts "/audit/" between the host and the user's audit directory.
		return getImageHost().concat("/audit/").concat(userInfo.getAuditDir())
				.concat("/");
	}

	private static String getImageHost() {
		return MobclickAgent.getConfigParams(
				WuliuQQ4ConsignorApplication.getAppContext(), "WB_IMAGE_HOST");
	}

}
