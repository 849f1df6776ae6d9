/*
 * Shows a Baidu map centred on the coordinates in the intent and marks the places that match the
 * keyword extra. initViews sets up the map, both search objects and a cancelable waiting dialog.
 * initListeners registers PoiMapLoadedCallback, which starts the search once the map has loaded.
 * PoiResultListener draws the places found and opens the first one's pop-up. SearchPoiOverlay
 * handles a tap on a place by opening its pop-up and starting a driving search from the centre,
 * whose answer goes to PoiRouteResultListener. loadingDialog is shared by these steps and is
 * dismissed by PoiResultListener and in onDestroy.
 */
package com.solnorix.commons.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.solnorix.commons.R;

/**
 * Map of the places named by the "keyword" extra within 10 km of the point given by the
 * "latitude" and "longitude" extras. The search starts once the map has loaded; tapping a place
 * shows its name and address and plans the driving route to it.
 */
public class PoiSearchActivity extends BaseActivity {

	MapView mapView;
	BaiduMap baiduMap;
	LatLng centerLatLng;
	PoiSearch poiSearch;
	RoutePlanSearch routeSearch;
	DrivingRouteOverlay routeOverlay;
	Dialog loadingDialog;

	@Override
	protected final int getLayoutResId() {
		return R.layout.poi_search;
	}

	@Override
	protected final int getTitleResId() {
		// Returning 0 makes BaseActivity use getTitleText, so the keyword becomes the title.
		return 0;
	}

	@Override
	protected final String getTitleText() {
		// BaseActivity.onCreate reads this before it calls initViews.
		return getIntent().getStringExtra("keyword");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setVisibility(View.GONE);
		// Missing extras default to 0.
		centerLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 0),
				getIntent().getDoubleExtra("longitude", 0));

		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(centerLatLng).zoom(13.0f);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

		poiSearch = PoiSearch.newInstance();
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(new PoiRouteResultListener(this));
		// The dialog is shown before the search starts; the last argument lets the user cancel it
		// with back.
		loadingDialog = ProgressDialog.show(this, null, getString(R.string.waiting), true, true);
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		backButton.setOnClickListener(new PoiSearchFinishClickListener(this));
		// The place search waits for the map to load, which this callback reports.
		baiduMap.setOnMapLoadedCallback(new PoiMapLoadedCallback(this));
	}

	/**
	 * Shows a pop-up with the place's name and address above it.
	 */
	final void showPoiWindow(PoiInfo poi, InfoWindow.OnInfoWindowClickListener listener) {
		// Each call inflates a new pop-up, and fromView turns it into a bitmap for the info
		// window.
		View popupView = getLayoutInflater().inflate(R.layout.map_popup, null);
		((TextView) popupView.findViewById(R.id.info)).setText(poi.name + "\n" + poi.address);
		// -47 is passed as the window's y offset from the place's location.
		baiduMap.showInfoWindow(new InfoWindow(BitmapDescriptorFactory.fromView(popupView), poi.location, -47,
				listener));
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
		// The dialog is dismissed if it is still showing, for example when the screen closes
		// before an answer arrives.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		poiSearch.destroy();
		routeSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Puts the places found on the map and opens the pop-up of the first one.
	 */
	final class PoiResultListener implements OnGetPoiSearchResultListener {

		final PoiSearchActivity activity = PoiSearchActivity.this;

		@Override
		public final void onGetPoiResult(PoiResult result) {
			// Any answer ends the wait, whether or not places were found.
			if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getAllPoi() == null
					|| result.getAllPoi().isEmpty()) {
				Toast.makeText(activity, activity.getString(R.string.not_found), Toast.LENGTH_SHORT).show();
				return;
			}
			// clear removes the markers of any earlier result and any route drawn on this map.
			activity.baiduMap.clear();
			SearchPoiOverlay overlay = new SearchPoiOverlay();
			// The overlay itself receives marker taps and passes them on to onPoiClick.
			activity.baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
			PoiInfo first = result.getAllPoi().get(0);
			// A place without a location gets no pop-up.
			if (first.location != null) {
				activity.showPoiWindow(first, new PoiMarkerInfoWindowListener(this));
			}
		}

		@Override
		public final void onGetPoiDetailResult(PoiDetailResult result) {
		}
	}

	/**
	 * The found places; a tap on one shows its pop-up and plans the driving route from the centre
	 * to it.
	 */
	final class SearchPoiOverlay extends PoiOverlay {

		final PoiSearchActivity activity = PoiSearchActivity.this;

		SearchPoiOverlay() {
			super(baiduMap);
		}

		@Override
		public final boolean onPoiClick(int index) {
			// index is the place's position in the result list.
			PoiInfo poi = getPoiResult().getAllPoi().get(index);
			activity.showPoiWindow(poi, new PoiOverlayInfoWindowListener(this));
			// The field now refers to the route wait dialog, which onDestroy dismisses if it is
			// still showing.
			activity.loadingDialog = ProgressDialog.show(activity, null, activity.getString(R.string.waiting), true,
					true);
			// No policy is set here, so the library's default driving policy applies.
			activity.routeSearch.drivingSearch(new DrivingRoutePlanOption()
					.from(PlanNode.withLocation(activity.centerLatLng)).to(PlanNode.withLocation(poi.location)));
			// Returning true marks the tap as handled.
			return true;
		}
	}

	/**
	 * Driving route on this screen's map.
	 */
	final class DriveRouteOverlay extends DrivingRouteOverlay {

		/**
		 * The overlay is bound to this activity's map when it is constructed.
		 */
		DriveRouteOverlay() {
			super(baiduMap);
		}
	}
}
