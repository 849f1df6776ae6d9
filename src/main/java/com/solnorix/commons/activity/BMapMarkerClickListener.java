/*
 * Shows an address popup above the activity's own marker when that marker is tapped. The popup
 * carries a BMapInfoWindowClickListener that hides it again when tapped.
 */
package com.solnorix.commons.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.solnorix.commons.R;

final class BMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final BMapActivity activity;

    final Intent intent;

    BMapMarkerClickListener(BMapActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {

        // This is a reference comparison, so taps on any other marker skip the popup and only
        // reach the return below.
        if (marker == activity.marker) {
            final String address = intent.getStringExtra("address");
            // The text is replaced only when StringUtils.isNotBlank accepts the address; otherwise popupView keeps
            // its previous text.
            if (StringUtils.isNotBlank(address)) {
                TextView textView = (TextView) activity.popupView.findViewById(R.id.info);
                textView.setText(address);
            }
            LatLng ll = activity.marker.getPosition();
            Point p = activity.baiduMap.getProjection().toScreenLocation(ll);
            // show the info window slightly above the marker
            p.y -= 47;
            LatLng markerLatLng = activity.baiduMap.getProjection().fromScreenLocation(p);
            InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(activity.popupView), markerLatLng, 0,
                    new BMapInfoWindowClickListener(this));
            activity.baiduMap.showInfoWindow(infoWindow);
        }
        // Returns false in every case, so the tap is not reported as consumed.
        return false;
    }
}
