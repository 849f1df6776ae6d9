/*
 * Shows a full-screen map for one location from the Payment extra "vehicleLocation". getFee
 * supplies the latitude and getAmount the longitude. A marker is placed at that point, and a popup
 * view holding getRemark is inflated and given with the marker to MapMarkerClickListener. The
 * camera centers on the point at zoom 15, and the title, details text and back button are set from
 * fixed text, extras and a close listener.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.android.model.Payment;
import com.solnorix.commons.activity.manager.BaseManagerActivity;
import com.evlatia.common.R;

public class MapLocationActivity extends BaseManagerActivity {

    private static final String TAG = MapLocationActivity.class.getSimpleName();
    BaiduMap ba;
    String tel;
    private TextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window settings must be applied before setContentView, and Android rejects feature
        // requests made after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //去掉状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.map_location2);
        MapView mMapView = (MapView) findViewById(R.id.map);
        ba = mMapView.getMap();
        // The extra is used without a null check, so the caller must always supply it.
        Payment vl = (Payment) getIntent().getSerializableExtra("vehicleLocation");
        double latitude1 = vl.getFee();
        double longitude1 = vl.getAmount();
        LatLng latLng1 = new LatLng(latitude1, longitude1);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marka);
        OverlayOptions option = new MarkerOptions().position(latLng1).icon(bitmap);
        // addOverlay returns a general overlay, and the cast relies on MarkerOptions producing a
        // Marker.
        Marker mMarker = (Marker) (ba.addOverlay(option));

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent and added to no layout here; it reaches the screen only through
        // MapMarkerClickListener.
        View view = layoutInflater.inflate(R.layout.location_pop, null);
        addressText = (TextView) view.findViewById(R.id.addressTextView);
        addressText.setText(vl.getRemark());

        ba.setOnMarkerClickListener(new MapMarkerClickListener(this, mMarker, view));

        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera centers on the marker's own point, so the location is in view when the map
        // opens.
        builder.target(latLng1).zoom(15.0f);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(builder.build());
        ba.setMapStatus(u);

        TextView detailsTextView = (TextView) findViewById(R.id.details);
        TextView titleTextView = (TextView) findViewById(R.id.title);
        detailsTextView.setText(getIntent().getStringExtra("vehicleDetails"));
        titleTextView.setText("地图模式");

        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        tel = getIntent().getStringExtra("tel");
        // The call button is hidden, and its listener is attached anyway.
        findViewById(R.id.callButton).setVisibility(View.GONE);
        findViewById(R.id.callButton).setOnClickListener(new MapDialClickListener(this));
        findViewById(R.id.backButton).setOnClickListener(new MapCloseClickListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
