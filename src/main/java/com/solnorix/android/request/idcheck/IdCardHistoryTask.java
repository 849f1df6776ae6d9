package com.solnorix.android.request.idcheck;

import com.solnorix.android.activity.idcheck.IdCardListActivity;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardParser;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

/**
 * Loads the ID check history from the ICS host and passes it to the owning list screen.
 */
public final class IdCardHistoryTask extends
		ResponseHandler<List<IdCard>> {

	public IdCardHistoryTask(final IdCardListActivity context) {
		super(context);
	}

	/**
	 * The constructor accepts only an IdCardListActivity, which is the type this cast expects.
	 * Base handling runs before the items are shown.
	 */
	@Override
	protected final void onSuccess(final List<IdCard> result) {
		super.onSuccess(result);
		((IdCardListActivity) currentActivity).showLoadedItems(result);
	}

	@Override
	protected final HostType getHostType() {
		return HostType.ICS;
	}

	@Override
	protected final String getRequestPath() {
		return "/mobile/idcheck/history.do";
	}

	@Override
	protected final boolean requiresSession() {
		return true;
	}

	@Override
	protected final DataProvider<List<IdCard>> getDataProvider() {
		return JsonDecoder.listOf(IdCardParser
				.getInstance());
	}

	@Override
	protected final boolean isShowProgress() {
		return false;
	}
}
