/*
 * A pull-to-refresh list of call records. It supplies GenericPullEventListActivity with an
 * adapter, the endpoint path, a parser and the VOIP host type, and sends an empty parameter map.
 * onCreate resolves an optional "sourceType" label into callType before the base class is created.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;

import com.solnorix.android.adapter.CallRecordAdapter;
import com.solnorix.android.model.CallRecord;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.parser.CallRecordParser;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider;
import com.evlatia.common.R;

import java.util.HashMap;

public class CallRecordsActivity extends GenericPullEventListActivity {


	@Override
	protected final void onDataLoaded(Object arg0) {

	}

	@Override
	protected final int getTitleResId() {
		return R.string.call_records;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.call_records;
	}

	int selectedIndex;
	/**
	 * Labels of five VehicleTab values, with UNKNOWN first to match the default callType.
	 */
	String[] callTypeNames = new String[] { VehicleTab.UNKNOWN.getLabel(),
			VehicleTab.CAMCM.getLabel(), VehicleTab.CAMVM.getLabel(),
			VehicleTab.CAMOV.getLabel(), VehicleTab.CAMMV.getLabel() };
	VehicleTab callType = VehicleTab.UNKNOWN;

	@Override
	protected final void initAdapter() {
		adapter = new CallRecordAdapter(this);
	}

	@Override
	protected final String getEventName() {
		return "/mobile/voip/call-records.do";
	}

	@Override
	protected final DataProvider<CallRecord> createFetcher() {
		return CallRecordParser.getInstance();
	}

	@Override
	protected final HostProvider.HostType createPagination() {
		return HostProvider.HostType.VOIP;
	}

	@Override
	protected final HashMap<String, Object> buildParams() {
		return new HashMap<String, Object>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra is cast to String, so any other serializable type would throw
		// ClassCastException.
		String sourceTypeStr = (String) getIntent().getSerializableExtra("sourceType");
		
		if (sourceTypeStr != null) {
			// Resolved before super.onCreate runs; without the extra, callType stays UNKNOWN.
			callType = VehicleTab.fromLabel(sourceTypeStr);
		}
		
		super.onCreate(savedInstanceState);
		
		rightButton.setPadding(15, 0, 15, 0);
		rightButton.setText(callType.getLabel());
		rightButton.setBackgroundResource(
				R.drawable.wb_btn);
		// The button gets its label, background and listener but stays hidden.
		rightButton.setVisibility(View.GONE);

		rightButton.setOnClickListener(
				new CallRecordsFilterClickListener(this));
	}
}
