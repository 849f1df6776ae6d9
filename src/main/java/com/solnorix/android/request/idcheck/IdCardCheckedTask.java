/*
 * Asks the ICS host whether the logged-in user's ID card was checked before, then picks the next
 * screen from the answer. A non-null IdCard opens the result screen. A null result sends the user
 * to confirm the data held in FillIdCardInfoActivity.idCardInfo. In both cases the current
 * activity is finished.
 */
package com.solnorix.android.request.idcheck;

import android.app.Activity;
import android.content.Intent;

import com.solnorix.android.activity.idcheck.ConfirmIdCardInfoActivity;
import com.solnorix.android.activity.idcheck.FillIdCardInfoActivity;
import com.solnorix.android.activity.idcheck.IdCardCheckResultActivity;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardParser;
import com.solnorix.commons.util.HostProvider.HostType;

public final class IdCardCheckedTask extends
		ResponseHandler<IdCard> {

	public IdCardCheckedTask(final Activity context) {
		super(context);
	}

	@Override
	protected final void onSucceed(final IdCard result) {
		super.onSucceed(result);
		if (result != null) {
			Intent intent = new Intent(activity,
					IdCardCheckResultActivity.class);
			intent.putExtra("idCard", result);
			// Set to true here, whereas IdCardPayedTask passes false for the same extra.
			intent.putExtra("isShowFreeTip", true);
			activity.startActivity(intent);
		} else {
			// not checked before: let the user confirm the entered card data
			Intent intent = new Intent(activity,
					ConfirmIdCardInfoActivity.class);
			// Reads the static idCardInfo field of FillIdCardInfoActivity, so that field has to be
			// filled before this task succeeds.
			intent.putExtra("idCard", FillIdCardInfoActivity.idCardInfo);
			activity.startActivityForResult(intent, 0);
		}
		activity.finish();
	}

	@Override
	protected final HostType getServiceType() {
		return HostType.ICS;
	}

	@Override
	protected final String getPath() {
		return "/mobile/idcheck/is-checked-before.do";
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
