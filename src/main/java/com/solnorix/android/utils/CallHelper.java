/*
 * Starts an outgoing-call flow. makeCall wraps one number into a list and delegates to
 * makeCallToMobiles. That method stores the activity, source and a list in static fields, logs a
 * make_call analytics event, and then opens either the call-type chooser (VoIP) or the callee
 * chooser. chooseAndDial, dialNumber and callMobileAt read those static fields later, so
 * makeCallToMobiles must have run first. CallResultTask and RechargeClickListener also use
 * CallHelper.activity.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.solnorix.android.activity.ChooseCallTypeActivity;
import com.solnorix.android.activity.ChooseCalledActivity;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.commons.analytics.Analytics;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.task.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallHelper {

	/**
	 * Shared call state written by makeCallToMobiles. Each new call flow overwrites it, and every
	 * later step reads it.
	 */
	public static Activity activity;
	/**
	 * Holds the voipMobiles argument, not the dialable numbers. callMobileAt sends entries from
	 * this list.
	 */
	public static ArrayList<String> mobiles;
	/**
	 * Set by CallResultTask to the running ToastCountdown.
	 */
	public static CountDownTimer toastTimer;
	public static VehicleTab sourceType;
	public static long sourceId;

	/**
	 * 拨打电话
	 * 
	 * @param useVoip
	 *            电话类型
	 * @param sourceType
	 *            信息来源
	 * @param mobile
	 *            电话号码
	 * @param activity
	 * @param sourceId
	 *            资源ID
	 */
	public static void makeCall(boolean useVoip, VehicleTab sourceType,
			long sourceId, String mobile, Activity activity) {

		// makeCall sends the number list [mobile] and the VoIP index list ["0"]. As a result, only
		// callMobileAt(0) sends a request, with mobileIdx "0", and any higher index does nothing.
		ArrayList<String> mobiles = new ArrayList<String>();
		mobiles.add(mobile);
		ArrayList<String> voipMobiles = new ArrayList<String>();
		voipMobiles.add("0");

		makeCallToMobiles(useVoip, sourceType, sourceId, mobiles, voipMobiles,
				activity);

	}

	/**
	 * 拨打电话
	 * 
	 * @param useVoip
	 *            电话类型
	 * @param sourceType
	 *            信息来源
	 * @param sourceId
	 *            资源ID
	 * @param mobiles
	 *            电话号码
	 * @param voipMobiles
	 *            网络电话下标
	 * @param activity
	 */
	public static void makeCallToMobiles(boolean useVoip,
			VehicleTab sourceType, long sourceId, ArrayList<String> mobiles,
			ArrayList<String> voipMobiles, Activity activity) {
		CallHelper.activity = activity;
		CallHelper.sourceType = sourceType;
		CallHelper.sourceId = sourceId;
		// The stored list is voipMobiles, while the mobiles argument is only passed on to the
		// chooser screens.
		CallHelper.mobiles = voipMobiles;
		Analytics.getInstance().trackEvent("make_call", "click", null);
		// In VoIP mode the number list goes to the call-type chooser. Otherwise it goes to the
		// callee chooser, which does nothing for a null or empty list.
		if (useVoip) {
			Intent intent = new Intent(CallHelper.activity,
					ChooseCallTypeActivity.class);
			intent.putStringArrayListExtra("mobiles", mobiles);
			CallHelper.activity.startActivity(intent);
		} else {
			showCalledChooser(mobiles);
		}
	}

	/**
	 * ACTION_CALL with a tel: URI places the call directly instead of opening the dialer. It uses
	 * the activity stored by the last makeCallToMobiles.
	 */
	static void dialNumber(String mobile) {
		Uri uri = Uri.parse("tel:" + mobile);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		activity.startActivity(intent);
	}

	/**
	 * 选择正确的电话号码， 并拨打
	 * 
	 * @param mobiles
	 *            电话号码列表
	 */
	public static void chooseAndDial(ArrayList<String> mobiles) {
		if (mobiles == null || mobiles.isEmpty()) {
			return;
		}

		// A single number is dialed at once. With several numbers, a list dialog opens and
		// MobileChoiceListener dials the tapped position.
		if (mobiles.size() == 1) {
			dialNumber(mobiles.get(0));
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("选择拨打电话");
			builder.setItems(
					mobiles.toArray(new String[mobiles.size()]),
					new MobileChoiceListener(mobiles));
			builder.setNegativeButton(com.solnorix.android.resource.R.stringRes.cancel, null);
			builder.show();
		}
	}

	public static void callMobileAt(int index) {
		// Sends a request only when the index is below the list size.
		if (mobiles != null && mobiles.size() > index) {
			HashMap<String, Object> requestParams = new HashMap<String, Object>();
			// Caller number taken from the DefaultCaller preference, or an empty string if it is
			// unset.
			requestParams.put("fromSerNum",
					AppPreferences.getString2("DefaultCaller", ""));
			requestParams.put("mobileIdx", mobiles.get(index));
			requestParams.put("sourceId", sourceId);
			// The source type is sent as its enum ordinal, so reordering the VehicleTab constants
			// changes the value the server receives.
			requestParams.put("sourceType", sourceType.ordinal());
			// CallResultTask handles the server's reply.
			new CallResultTask(activity).execute(new RequestParams(
					requestParams));
		}
	}

	public static void showCalledChooser(ArrayList<String> mobiles) {
		if (mobiles != null && !mobiles.isEmpty()) {
			Intent intent = new Intent(activity, ChooseCalledActivity.class);
			intent.putStringArrayListExtra("mobiles", mobiles);
			activity.startActivity(intent);
		}
	}
}
