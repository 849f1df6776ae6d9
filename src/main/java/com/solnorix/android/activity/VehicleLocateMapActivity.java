/*
 * Shows one vehicle position on a Baidu map. onCreate reads latitude, longitude and a provider
 * code from the launching Intent, centres the camera on that point at zoom 16 and adds a marker
 * whose icon depends on the provider code. The back button gets a close listener. The pause,
 * resume and destroy callbacks are passed on to the MapView so the map follows the activity
 * lifecycle.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class VehicleLocateMapActivity extends BaseManagerActivity {
	private Button backButton;
	private BaiduMap baiduMap;
	private MapView mapView;
	private double latitude;
	private double longitude;
	private LatLng position;
	private int routeProvider;//定位服务运营商
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除所有的title的
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This follows requestWindowFeature on purpose, because Android rejects window features
		// once content has been set.
		setContentView(R.layout.vehicle_locate_map);
		Intent intent=getIntent();
		// Missing extras default to 0, so a launch without coordinates centres on latitude 0,
		// longitude 0.
		latitude=intent.getDoubleExtra("latitude", 0);
		longitude=intent.getDoubleExtra("longitude", 0);
		routeProvider=intent.getIntExtra("route_provider", 0);
		// 获取地图控件引用
		
		mapView = (MapView) findViewById(R.id.vehicle_locate_map);
		backButton=(Button)findViewById(R.id.backButton);
		baiduMap = mapView.getMap();
		// 普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// The same point serves as both the camera target and the marker position.
		position = new LatLng(latitude, longitude);
		backButton.setOnClickListener(new VehicleLocateMapCloseClickListener(this));
		MapStatusUpdate status = null;
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(position);
		builder.zoom(16);
		status = MapStatusUpdateFactory.newMapStatus(builder.build());
		baiduMap.setMapStatus(status);
		int routeProviderIcon=R.drawable.btn_car_normal;
		// Only code 1 switches to icon_positon; any other value, including the default 0, keeps
		// the car icon.
		if(routeProvider==1){
			routeProviderIcon=R.drawable.icon_positon;
		}
		BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(routeProviderIcon);
		// 创建OverlayOptions属性
		OverlayOptions option2 = new MarkerOptions().position(position).icon(bitmap2);
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(option2);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
