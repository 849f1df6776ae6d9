/*
 * Loads the ID-check products offered to the logged-in user from the ICS host without a progress
 * indicator. It passes the decoded list to IdCardProductListActivity.showProducts.
 * IdCardProductParser handles one element, and JsonDecoder.listOf applies it across the JSON
 * array.
 */
package com.solnorix.android.request.idcheck;

import com.solnorix.android.activity.idcheck.IdCardProductListActivity;
import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IdCardProductParser;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

public final class IdCardProductListTask extends
		ResponseHandler<List<IdCardProduct>> {

	/**
	 * Accepts only IdCardProductListActivity, which matches the cast applied to activity in
	 * onSucceed.
	 */
	public IdCardProductListTask(final IdCardProductListActivity context) {
		super(context);
	}

	@Override
	protected final void onSucceed(final List<IdCardProduct> result) {
		super.onSucceed(result);
		((IdCardProductListActivity) activity).showProducts(result);
	}

	@Override
	protected final HostType getServiceType() {
		return HostType.ICS;
	}

	@Override
	protected final String getPath() {
		return "/mobile/idcheck/products.do";
	}

	@Override
	protected final boolean requiresLogin() {
		return true;
	}

	@Override
	protected final DataProvider<List<IdCardProduct>> createParser() {
		return JsonDecoder.listOf(IdCardProductParser
				.getInstance());
	}

	@Override
	protected final boolean isShowProgress() {
		return false;
	}
}
