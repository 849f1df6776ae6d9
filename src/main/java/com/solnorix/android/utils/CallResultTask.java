/*
 * Handles the reply to the VoIP callback request sent by CallHelper.callMobileAt. On error, after
 * the superclass handling, one error code adds a low-balance toast. On success, an enabled setting
 * shows a tip dialog with recharge and cancel buttons. A disabled setting shows a custom centered
 * toast that ToastCountdown keeps re-showing, and that timer is stored in CallHelper.toastTimer.
 */
package com.solnorix.android.utils;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.model.Setting;
import com.solnorix.android.request.VoipCallbackTask;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.exception.ErrorCode;
import com.evlatia.common.R;

final class CallResultTask extends VoipCallbackTask {

	CallResultTask(Activity activity) {
		super(activity);
	}

	@Override
	protected final void onError(ErrorCode errorCode) {
		super.onError(errorCode);
		// Only the insufficient-VoIP-charges code adds this toast, and the superclass handles
		// every code first. The service number comes from the ServiceTel preference, with a fixed
		// fallback.
		if (errorCode.equals(ErrorCode.VOIP_NOT_ENOUGH_VOIP_CHARGES)) {
			Toast.makeText(
					activity,
					"您的通信费余额不足，请拨打"
							+ AppPreferences.getString2("ServiceTel", "000-00000000")
							+ "充值", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected final void onSucceed(Setting result) {

		final Setting setting = result;
		super.onSucceed(setting);

		if (setting.isEnabled()) {
			String value = setting.getValue();
			// When StringUtils.isBlank(value) holds, the default success text replaces value.
			String msg = StringUtils.isBlank(value) ? "您拨打的网络电话已成功，请等待来电！"
					: value;
			// The key comes first, then a <br>, then the message. Because Html.fromHtml renders
			// the text, the key appears on its own line and any HTML inside the value is
			// interpreted.
			msg = setting.getKey().concat("<br>").concat(msg);
			// Both the dialog and the inflater use CallHelper.activity, which is the activity
			// stored by the latest makeCallToMobiles.
			Dialog dialog = new Dialog(CallHelper.activity, R.style.myDialogTheme);
			View callTipDialogView = LayoutInflater.from(CallHelper.activity).inflate(
					com.solnorix.android.resource.R.layoutRes.call_tip_dialog, null);
			TextView contentView = (TextView) callTipDialogView
					.findViewById(com.solnorix.android.resource.R.idRes.contentTextView);
			contentView.setText(Html.fromHtml(msg));
			Button okButton = (Button) callTipDialogView
					.findViewById(com.solnorix.android.resource.R.idRes.okButton);
			Button cancelButton = (Button) callTipDialogView
					.findViewById(com.solnorix.android.resource.R.idRes.cancelButton);
			// OK opens the recharge center for phone expenses, and cancel only dismisses the
			// dialog.
			okButton.setOnClickListener(new RechargeClickListener(dialog));
			cancelButton.setOnClickListener(new DismissClickListener(dialog));
			dialog.setContentView(callTipDialogView);
			dialog.show();
		} else {
			View toastView = LayoutInflater.from(activity).inflate(
					com.solnorix.android.resource.R.layoutRes.custom_toast, null);
			TextView toastText = (TextView) toastView
					.findViewById(com.solnorix.android.resource.R.idRes.text);
			// Only the key is shown; the setting's value is not used in this branch.
			toastText.setText(setting.getKey());
			Toast toast = new Toast(activity);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(10000);
			toast.setView(toastView);

			// Starting the countdown shows the toast again on each tick for ten seconds.
			CallHelper.toastTimer = new ToastCountdown(this, toast).start();
		}

	}

}
