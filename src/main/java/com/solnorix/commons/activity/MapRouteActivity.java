/*
 * Plans a driving route between an origin region and a destination region and draws it on a Baidu
 * map. The two regions come either from ProvinceSelector results, read in onActivityResult with
 * request code 13 or 14, or from the region ids in the intent when the screen is opened from the
 * freight details screen. searchRoute turns both regions into plan nodes and calls replanRoute,
 * which sends the search with the current drivingPolicy. The answer arrives in
 * MapRouteResultListener, which fills searchResults, replaces routeOverlay and shows
 * routeInfoView. DrivingPolicyClickListener reads drivingPolicy to mark the current choice.
 */
package com.solnorix.commons.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.solnorix.commons.R;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving route between two places picked with ProvinceSelector (request 13 for the origin, 14 for
 * the destination). Opened with action "activity" (empty places) or "from_FreightDetailsActivity"
 * (extras "departurePlaceId" and "destinationPlaceId"; several comma-joined destinations ask which
 * one first), in which case the route is searched at once.
 */
public class MapRouteActivity extends BaseActivity {

	TextView originText;
	TextView destinationText;
	Region originRegion;
	Region destinationRegion;
	/**
	 * Ordinal of DrivingRoutePlanOption.DrivingPolicy.
	 */
	int drivingPolicy = DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST.ordinal();
	View routeInfoView;
	TextView routeInfoText;
	View searchButton;
	/**
	 * Route lines of the last answer.
	 */
	List<DrivingRouteLine> searchResults = new ArrayList<DrivingRouteLine>();

	private MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Holds the route drawn last; MapRouteResultListener removes it from the map before it draws a
	 * new one.
	 */
	DrivingRouteOverlay routeOverlay;
	private RoutePlanSearch routeSearch;
	/**
	 * Only searchRoute sets these two nodes, and replanRoute reuses them, so a new policy repeats
	 * the last searched places.
	 */
	private PlanNode fromNode;
	private PlanNode toNode;

	@Override
	protected final int getLayoutResId() {
		return R.layout.map_route;
	}

	@Override
	protected final int getTitleResId() {
		return R.string.context_menu_route;
	}

	@Override
	protected final void initViews() {
		super.initViews();
		rightButton.setText("驾车策略");
		originText = (TextView) findViewById(R.id.route_origin);
		destinationText = (TextView) findViewById(R.id.route_destination);
		searchButton = findViewById(R.id.route_search);
		routeInfoView = findViewById(R.id.route_info);
		routeInfoText = (TextView) findViewById(R.id.route_info_text);
		routeInfoView.setVisibility(View.GONE);

		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		// The search object is created here and released in onDestroy; its answers come back on
		// MapRouteResultListener.
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(new MapRouteResultListener(this));
	}

	@Override
	protected final void initListeners() {
		super.initListeners();
		// These listeners replace the default back listener that BaseActivity set before calling
		// the hooks.
		backButton.setOnClickListener(new CloseClickListener(this));
		originText.setOnClickListener(new OpenStartProvinceListener(this));
		destinationText.setOnClickListener(new OpenEndProvinceListener(this));
		searchButton.setOnClickListener(new ValidateInputClickListener(this));
		rightButton.setOnClickListener(new DrivingPolicyClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs initViews and initListeners, so the text views and the search object
		// exist before the intent is read below.
		super.onCreate(savedInstanceState);

		if ("from_FreightDetailsActivity".equals(getIntent().getAction())) {
			String departureId = getIntent().getStringExtra("departurePlaceId");
			String destinationId = getIntent().getStringExtra("destinationPlaceId");
			// Long.parseLong throws NumberFormatException when the extra is missing or is not a
			// number.
			originRegion = RegionCache.getRegion(Long.parseLong(departureId));
			if (originRegion != null) {
				originText.setText(RegionCache.getRegionPath(originRegion.getId()));
			}

			// For example, "101,205" splits into two ids, so a chooser dialog is shown and no
			// search starts yet; "101" gives one id and the route is searched at once.
			String[] cityIds = destinationId.split(",");
			if (cityIds.length == 1) {
				destinationRegion = RegionCache.getRegion(Long.parseLong(destinationId));
				if (destinationRegion != null) {
					destinationText.setText(RegionCache.getRegionPath(destinationRegion.getId()));
				}
				// searchRoute returns without searching when either region was not found in the
				// cache.
				searchRoute();
			} else {
				// 多个到达城市时先选择其一
				String[] paths = new String[cityIds.length];
				for (int i = 0; i < cityIds.length; i++) {
					paths[i] = RegionCache.getRegionPaths(cityIds[i]);
				}
				// RouteCityChoiceListener gets a one-element array and the split ids along with
				// this activity.
				new AlertDialog.Builder(this).setTitle("请选择到达城市")
						.setItems(paths, new RouteCityChoiceListener(this, new String[1], cityIds)).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or an empty result leaves both places unchanged.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// The district id if one was picked, else the city id.
		long regionId = data.getLongExtra("tcntid", -1);
		// -1 is the default for a missing extra, so the city id is used only when no district id
		// came back.
		if (regionId == -1) {
			regionId = data.getLongExtra("cid", -1);
		}
		Region region = RegionCache.getRegion(regionId);
		if (region == null) {
			return;
		}
		// 13 is the origin picker and 14 the destination picker; other codes change nothing, even
		// though the region lookup has already run.
		if (requestCode == 13) {
			originRegion = region;
			originText.setText(RegionCache.getRegionPath(regionId));
		} else if (requestCode == 14) {
			destinationRegion = region;
			destinationText.setText(RegionCache.getRegionPath(regionId));
		}
	}

	/**
	 * Searches the driving route from the origin to the destination region with the current policy.
	 */
	void searchRoute() {
		if (originRegion == null || destinationRegion == null) {
			return;
		}
		fromNode = PlanNode.withLocation(new LatLng(originRegion.getLat(), originRegion.getLng()));
		toNode = PlanNode.withLocation(new LatLng(destinationRegion.getLat(), destinationRegion.getLng()));
		// The old route lines are dropped before the new search starts.
		searchResults.clear();
		replanRoute();
	}

	/**
	 * Searches the last searched places again with the current driving policy; nothing before the
	 * first search.
	 */
	void replanRoute() {
		if (fromNode == null || toNode == null) {
			return;
		}
		// The route info is hidden until an answer arrives; only a successful answer shows it
		// again.
		routeInfoView.setVisibility(View.GONE);
		// drivingPolicy is stored as an ordinal, and values()[drivingPolicy] maps it back; the
		// default ECAR_TIME_FIRST ordinal gives ECAR_TIME_FIRST again.
		routeSearch.drivingSearch(new DrivingRoutePlanOption().from(fromNode).to(toNode)
				.policy(DrivingRoutePlanOption.DrivingPolicy.values()[drivingPolicy]));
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
		// The search object is released before the map view, and both are released before
		// super.onDestroy.
		routeSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
