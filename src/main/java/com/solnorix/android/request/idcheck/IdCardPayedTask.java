/*
 * Queries the ICS host, with a progress indicator, for the ID-check result the logged-in user has
 * paid for. When an IdCard comes back, it opens the result screen without the free tip and
 * finishes the current activity.
 */
package com.solnorix.android.request.idcheck;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.android.activity.idcheck.IdCardCheckResultActivity;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class IdCardPayedTask extends
		ResponseHandler<IdCard> {

	public IdCardPayedTask(final Activity context) {
		super(context);
	}

	@Override
	protected final void onSucceed(final IdCard result) {
		super.onSucceed(result);
		// A null result skips navigation, so the current activity stays open and nothing more
		// happens here.
		if (result != null) {
			Intent intent = new Intent(activity,
					IdCardCheckResultActivity.class);
			intent.putExtra("idCard", result);
			intent.putExtra("isShowFreeTip", false);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	protected final HostType getServiceType() {
		return HostType.ICS;
	}

	/**
	 * Unlike the other hooks this method is not final, so a subclass may point the same handling
	 * at another path.
	 */
	@Override
	protected String getPath() {
		return "/mobile/idcheck/payed.do";
	}

	@Override
	protected final boolean requiresLogin() {
		return true;
	}

	@Override
	protected final DataProvider<IdCard> createParser() {
		return IdCardParser.getInstance();
	}

	@Override
	protected final boolean isShowProgress() {
		return true;
	}
}
