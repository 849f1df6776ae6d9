package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Record;
import com.solnorix.android.parser.VehicleRecordParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

/**
 * Loads the account's vehicles from the LOC host as a list of Record, one per array element, via
 * VehicleRecordParser. No progress dialog is shown.
 */
public class VehicleListTask extends
		ResponseHandler<List<Record>> {
	public VehicleListTask(Activity context) {
		super(context);
	}

	@Override
	protected final HostType getServiceType() {
		return HostType.LOC;
	}

	@Override
	protected final String getPath() {
		return "/mobile/vehicle/my-vehicle-list.do";
	}

	@Override
	protected final boolean requiresLogin() {
		return true;
	}

	@Override
	protected final DataProvider createParser() {
		return JsonDecoder.listOf(VehicleRecordParser.getInstance());

	}

	@Override
	protected final boolean isShowProgress() {
		return false;
	}
}
