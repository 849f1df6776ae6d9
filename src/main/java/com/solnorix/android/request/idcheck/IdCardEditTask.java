/*
 * Sends an edit of an ID-check record for a logged-in session with a progress indicator and
 * expects no response body. On success it shows a long toast built from the modify_suc string
 * resource. It does not override getServiceType, so it targets the default host, unlike the other
 * tasks in this package, which use ICS.
 */
package com.solnorix.android.request.idcheck;

import android.app.Activity;
import android.widget.Toast;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.evlatia.common.R;

public class IdCardEditTask extends
		ResponseHandler<Void> {
	public IdCardEditTask(final Activity context) {
		super(context);
	}

	@Override
	protected void onSucceed(final Void result) {
		super.onSucceed(result);
		Toast.makeText(activity,
				activity.getString(R.string.modify_suc),
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected final String getPath() {
		return "/mobile/idcheck/edit-record.do";
	}

	@Override
	protected final boolean requiresLogin() {
		return true;
	}

	@Override
	protected final DataProvider<Void> createParser() {
		return VoidParser.getInstance();
	}

	@Override
	protected final boolean isShowProgress() {
		return true;
	}
}
