/*
 * Lists location records for one vehicle, passed in the Intent as a serialized Record under
 * "vehicle". initViews uses the vehicle number as the title and builds a details text from the
 * Record's fields, plus region names for the comma-separated city ids in its note. onCreate starts
 * LocationRecordListTask with the vehicle id. When a child activity returns RESULT_OK with an
 * "operation" extra, 0 places a call, 1 opens SendSmsActivity and 2 starts
 * LocationRecordLocateCountTask.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solnorix.android.adapter.LocationRecordAdapter;
import com.solnorix.android.model.Payment;
import com.solnorix.android.model.Record;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleLocationRecordListActivity extends BaseActivity {
	private long vehicleId;
	private String vehicleName;
	private ListView recordList;
	/**
	 * The adapter created in initViews is given this same list object.
	 */
	List<Payment> records = new ArrayList<Payment>();
	LocationRecordAdapter recordAdapter;
	TextView tipTextView;
	Record vehicle;

	StringBuilder detailsBuilder;

	@Override
	protected final int getLayoutResId() {
		return R.layout.location_record_list;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.vehicleLocation;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.GONE);
		recordList = (ListView) findViewById(R.id.location_record_list);
		recordAdapter = new LocationRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
		tipTextView = (TextView) findViewById(R.id.tipTextView);
		// There is no null check, so the launching Intent must carry this extra before the next
		// line can read its id.
		vehicle= (Record) getIntent().getSerializableExtra("vehicle");
		vehicleId = vehicle.getId();
		vehicleName = vehicle.getNumber();
		titleView.setText(vehicleName);
		TextView detailsText = (TextView) findViewById(R.id.details);
		
		detailsBuilder = new StringBuilder()
		.append(vehicleName).append(" ")
		.append(vehicle.getDriverName()).append(" ")
		.append(vehicle.getDriverIdentity()).append("\n")
		.append(vehicle.getPlateNumber()).append(" ")
		.append(vehicle.getMobile()).append(" ").append("载重").append(vehicle.getLongitude())
		.append("吨，").append("车长").append(vehicle.getLatitude())
		.append("米,");
		
		String expectedCities=vehicle.getNote();
		
		
		
		if(StringUtils.isNotBlank(expectedCities)){
			detailsBuilder.append("期望流向:");
			// Blank pieces are skipped, so a note of "11,,12" yields two region names, each
			// followed by a comma.
			String[] cityIds=expectedCities.split(",");
			for(String cityIdString:cityIds){
				
				if(StringUtils.isNotBlank(cityIdString)){
					// Long.parseLong throws NumberFormatException on any non-numeric piece that
					// passes StringUtils.isNotBlank.
					long cityId=Long.parseLong(cityIdString);
					detailsBuilder.append(RegionCache.getRegionName(cityId));
					detailsBuilder.append(",");
				}
			}
		}
		
		detailsText.setText(detailsBuilder);
		
		
		
		
		
	}
	@Override
	protected final void initListeners() {
		super.initListeners();
		findViewById(R.id.callButton).setOnClickListener(
				new OperateVehicleClickListener(this));
		recordList
				.setOnItemClickListener(new LocationRecordItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HashMap<String, Object> data = new HashMap<String, Object>();
		// vehicleId is assigned only in initViews, so this request carries the real id only if the
		// base onCreate has already run initViews; otherwise it sends 0.
		data.put("vehicleId", vehicleId);

		new LocationRecordListTask(this, this).execute(new RequestParams(data));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// -1 is the fallback when the extra is absent; it matches no branch, so nothing
			// happens.
			int mode = data.getIntExtra("operation", -1);
			if(mode==0){
				CallHelper.makeCall(vehicle.isFlagged(), VehicleTab.CAMMV, vehicle.getId(), vehicle.getDriverIdentity(), this);
			}else if(mode==1){
				Intent intent = new Intent(VehicleLocationRecordListActivity.this, SendSmsActivity.class);
				// driverInfo is the id and number joined by a comma: id 42 with number A1 gives
				// "42,A1". vehicleId is the id alone, as a string.
				intent.putExtra("driverInfo", String.valueOf(vehicle.getId()).concat(",").concat(vehicle.getNumber()));
				intent.putExtra("vehicleId", String.valueOf(vehicle.getId()));
				startActivity(intent);
			}else if(mode==2){
				// This task gets an empty parameter map; unlike the list request, it sends no
				// vehicle id.
				new LocationRecordLocateCountTask(this,this).execute(new RequestParams(new HashMap<String, Object>()));
			}
		}
	}
}
