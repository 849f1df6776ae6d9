/*
 * Lists the places that match the name extra near the address RegionSelection has selected.
 * initViews binds poiList to a two-line adapter and then starts a nearby search with a radius of
 * 10000. PoiSearchListResultListener writes the answer into poiList. Without a selected address,
 * the screen hides the map button, shows the locate-failed message and never creates the search.
 */
package com.solnorix.commons.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solnorix.commons.R;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.region.RegionSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the places named by the "name" extra within 10 km of the current location
 * (RegionSelection's selected address); the title bar's right button shows them on the map
 * (PoiSearchActivity).
 */
public class PoiSearchListActivity extends BaseActivity {

	String keyword;
	AddressComponent location;
	ListView listView;
	List<Map<String, Object>> poiList = new ArrayList<Map<String, Object>>();
	SimpleAdapter adapter;
	PoiSearch poiSearch;

	@Override
	protected final int getLayoutResId() {
		return R.layout.poi_search_list;
	}

	@Override
	protected final int getTitleResId() {
		return 0;
	}

	@Override
	protected final String getTitleText() {
		// This becomes the title because getTitleResId returns 0.
		return getIntent().getStringExtra("name");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		keyword = getIntent().getStringExtra("name");
		rightButton.setText("地图模式");

		listView = (ListView) findViewById(R.id.listview);
		// Each map's name and address fill text1 and text2 of the built-in two-line row.
		adapter = new SimpleAdapter(this, poiList, android.R.layout.simple_list_item_2,
				new String[] { "name", "address" }, new int[] { android.R.id.text1, android.R.id.text2 });
		listView.setAdapter(adapter);

		location = RegionSelection.getSelectedAddress();
		// Returning here leaves poiSearch null, which onDestroy checks for.
		if (location == null) {
			rightButton.setVisibility(View.GONE);
			Toast.makeText(this, getString(R.string.err_gps_locate_failed), Toast.LENGTH_SHORT).show();
			return;
		}
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListResultListener(this));
		PoiNearbySearchOption o = new PoiNearbySearchOption();
		o.location(new LatLng(location.getLat(), location.getLng()));
		o.keyword(keyword);
		// The radius is in metres, so 10000 means 10 km.
		o.radius(10000);
		poiSearch.searchNearby(o);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		backButton.setOnClickListener(new PoiSearchListFinishClickListener(this));
		// Without a location the button was already hidden, so location is set whenever this
		// listener can run.
		rightButton.setOnClickListener(new PoiSearchMapClickListener(this));
	}

	@Override
	protected void onDestroy() {
		if (poiSearch != null) {
			poiSearch.destroy();
		}
		super.onDestroy();
	}
}
