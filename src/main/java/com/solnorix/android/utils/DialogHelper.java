/*
 * Shows three full-screen dialogs: not logged in, server timeout and non-member. Each is built the
 * same way: resize the host activity's window to the display, create an untitled dialog in the
 * dialog style, inflate a layout, wire its buttons and a cancel listener, then show it. Every
 * listener attached here except the authentication button finishes the host activity.
 */
package com.solnorix.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框助手
 * 
 */
public final class DialogHelper {

	/**
	 * 用户未登录对话框
	 * 
	 * @param activity
	 *            所在Activity
	 */
	public static void showUnloginDialog(final Activity activity) {
		// This changes the host activity's own window attributes. The same params object is then
		// reused as the dialog content layout.
		WindowManager.LayoutParams params = applyFullScreenLayout(activity);

		final Dialog shadow = new Dialog(activity,
				com.solnorix.android.resource.R.styleRes.dialog);
		// requestWindowFeature has to come before setContentView; Android rejects it after content
		// is set.
		shadow.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = activity.getLayoutInflater();
		View unloginDialog = inflater.inflate(
				com.solnorix.android.resource.R.layoutRes.unlogin_tip_dialog, null);

		View loginBtn = unloginDialog
				.findViewById(com.solnorix.android.resource.R.idRes.loginBtn);
		// Opens the login screen and finishes the host activity.
		loginBtn.setOnClickListener(new UnloginLoginListener(activity));

		View cancelButton = unloginDialog
				.findViewById(com.solnorix.android.resource.R.idRes.cancelButton);
		cancelButton
				.setOnClickListener(new UnloginCloseListener(shadow, activity));

		// Runs when the dialog is canceled, for example with the back key, and finishes the host
		// activity.
		shadow.setOnCancelListener(new UnloginCancelListener(activity));

		shadow.setContentView(unloginDialog, params);
		shadow.show();
	}

	/**
	 * 服务超时对话框
	 * 
	 * @param activity
	 *            所在Activity
	 */
	public static void showServerTimeoutDialog(final Activity activity) {
		WindowManager.LayoutParams params = applyFullScreenLayout(activity);

		final Dialog shadow = new Dialog(activity,
				com.solnorix.android.resource.R.styleRes.dialog);
		shadow.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = activity.getLayoutInflater();
		View timeoutDialog = inflater.inflate(
				com.solnorix.android.resource.R.layoutRes.server_timeout_tip_dialog, null);

		View buyBtn = timeoutDialog
				.findViewById(com.solnorix.android.resource.R.idRes.buyButton);
		// Opens the payment screen and finishes the host activity.
		buyBtn.setOnClickListener(new TimeoutBuyListener(activity));

		View cancelButton = timeoutDialog
				.findViewById(com.solnorix.android.resource.R.idRes.cancelButton);
		cancelButton
				.setOnClickListener(new TimeoutCloseListener(shadow, activity));

		// Canceling this dialog finishes the host activity as well.
		shadow.setOnCancelListener(new TimeoutCancelListener(activity));

		shadow.setContentView(timeoutDialog, params);
		shadow.show();
	}

	/**
	 * 用户非会员资格对话框
	 * 
	 * @param activity
	 *            Activity实例
	 * 
	 */
	public static void showNotMemberDialog(final Activity activity) {
		WindowManager.LayoutParams params = applyFullScreenLayout(activity);

		final Dialog shadow = new Dialog(activity,
				com.solnorix.android.resource.R.styleRes.dialog);
		shadow.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = activity.getLayoutInflater();
		View membershipTipDialog = inflater.inflate(
				com.solnorix.android.resource.R.layoutRes.is_not_membership_tip_dialog, null);
		View authButton = membershipTipDialog
				.findViewById(com.solnorix.android.resource.R.idRes.authButton);

		View cancelButton = membershipTipDialog
				.findViewById(com.solnorix.android.resource.R.idRes.cancelButton);
		View buyBtn = membershipTipDialog
				.findViewById(com.solnorix.android.resource.R.idRes.buyButton);

		// Routes the user by audit status. This button neither dismisses the dialog nor finishes
		// the activity.
		authButton.setOnClickListener(new AuthStatusListener(activity));
		cancelButton.setOnClickListener(new NotMemberCloseListener(shadow,
				activity));
		// Opens the payment screen, dismisses the dialog, then finishes the host activity.
		buyBtn.setOnClickListener(new NotMemberBuyListener(activity, shadow));

		shadow.setOnCancelListener(new NotMemberCancelListener(activity));
		shadow.setContentView(membershipTipDialog, params);
		shadow.show();
	}

	/**
	 * Sizes the window to the display's raw pixel width and height using the deprecated Display
	 * getters. It sets full opacity and no background dim, applies the result to the activity
	 * window, and returns that same object.
	 */
	private static WindowManager.LayoutParams applyFullScreenLayout(
			final Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = activity.getWindow()
				.getAttributes();
		params.height = display.getHeight();
		params.width = display.getWidth();
		params.alpha = 1.0f;
		params.dimAmount = 0.0f;
		activity.getWindow().setAttributes(params);
		return params;
	}
}
