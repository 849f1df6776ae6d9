/*
 * Applies result-popup state messages to BaseActivity. A what value of 1 sets systoleState and
 * shows the cpic_btn_systole background; any other value clears the flag and shows
 * cpic_btn_expansion.
 */
package com.calculator.activity;

import android.os.Handler;
import android.os.Message;

final class BaseActivityHandler extends Handler {
	
	final BaseActivity activity;
	
	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			// ExpandClickListener ignores clicks while this flag is true.
			activity.systoleState = true;
			activity.expandButton.setBackgroundDrawable(activity.getResources().getDrawable(
					activity.getResources().getIdentifier("cpic_btn_systole","drawable",activity.getPackageName())));
		} else {
			activity.systoleState = false;
			activity.expandButton.setBackgroundDrawable(activity.getResources().getDrawable(
					activity.getResources().getIdentifier("cpic_btn_expansion","drawable",activity.getPackageName())));
		}
	}
	
}
