/*
 * Shows a Baidu map with one marker at the latitude and longitude passed in the intent, centred
 * there at zoom 15. initViews builds the map, the marker and a pop-up view. initListeners then
 * hands marker taps to BMapMarkerClickListener, which gets this activity and the intent. The map
 * view follows the activity's resume, pause and destroy calls.
 */
package com.solnorix.commons.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.commons.R;

/**
 * Map with one marker at the "latitude"/"longitude" extras; tapping it shows the "address" extra
 * in a pop-up.
 */
public class BMapActivity extends BaseActivity {

	MapView mapView;
	BaiduMap baiduMap;
	Marker marker;
	View popupView;

	@Override
	protected final int getLayoutResId() {
		return R.layout.bmap;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.check_maps;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.GONE);
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();

		// Missing extras default to 0, which puts the marker and the map centre at latitude 0,
		// longitude 0.
		LatLng position = new LatLng(getIntent().getDoubleExtra("latitude", 0),
				getIntent().getDoubleExtra("longitude", 0));
		marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(position)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
		// The pop-up is inflated without a parent view and kept in a package-visible field.
		popupView = getLayoutInflater().inflate(R.layout.map_popup, null);

		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(position).zoom(15.0f);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		// initListeners runs after initViews, so baiduMap is already set here.
		baiduMap.setOnMarkerClickListener(new BMapMarkerClickListener(this, getIntent()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before super.onDestroy, which is the reverse of the resume
		// order.
		mapView.onDestroy();
		super.onDestroy();
	}
}
