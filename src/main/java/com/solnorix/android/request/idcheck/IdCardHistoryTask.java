/*
 * Silently loads the logged-in user's ID-check history from the ICS host and decodes each array
 * element with IdCardParser. It then hands the list to IdCardListActivity.showLoadedItems. The
 * constructor accepts only an IdCardListActivity, which is what the cast in onSucceed relies on.
 */
package com.solnorix.android.request.idcheck;

import com.solnorix.android.activity.idcheck.IdCardListActivity;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardParser;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

public final class IdCardHistoryTask extends
		ResponseHandler<List<IdCard>> {

	public IdCardHistoryTask(final IdCardListActivity context) {
		super(context);
	}

	@Override
	protected final void onSucceed(final List<IdCard> result) {
		super.onSucceed(result);
		((IdCardListActivity) activity).showLoadedItems(result);
	}

	@Override
	protected final HostType getServiceType() {
		return HostType.ICS;
	}

	@Override
	protected final String getPath() {
		return "/mobile/idcheck/history.do";
	}

	@Override
	protected final boolean requiresLogin() {
		return true;
	}

	@Override
	protected final DataProvider<List<IdCard>> createParser() {
		// listOf wraps IdCardParser, the same parser IdCardCheckedTask uses for one card, so each
		// array element becomes one IdCard.
		return JsonDecoder.listOf(IdCardParser
				.getInstance());
	}

	@Override
	protected final boolean isShowProgress() {
		return false;
	}
}
