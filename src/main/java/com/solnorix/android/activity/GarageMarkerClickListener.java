/*
 * Handles a tap on a vehicle marker in OnlineGarageActivity. It marks the marker as selected and
 * pressed, fills the shared tip view from the marker's extra-info Bundle, and wires the tip's
 * buttons to SMS, call and close listeners built on that Bundle. It then loads the vehicle photo,
 * pans the map and shows the tip in an info window. The tip views are handed in once and reused
 * for every marker, so each click must reset the visibility and text of any field it may hide.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

final class GarageMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final OnlineGarageActivity activity;

    final ImageView auditedIcon;

    final ImageView reservationIcon;

    final TextView commentView;

    final TextView timeView;

    final TextView plateView;

    final TextView boxView;

    final TextView destinationView;

    final Button contactButton;

    final TextView addressView;

    final Button detailButton;

    final ImageView photoView;

    GarageMarkerClickListener(OnlineGarageActivity activity,
                              ImageView auditedIcon,
                              ImageView reservationIcon,
                              TextView commentView,
                              TextView timeView,
                              TextView plateView,
                              TextView boxView,
                              TextView destinationView,
                              Button contactButton,
                              TextView addressView,
                              Button detailButton,
                              ImageView photoView) {

        this.activity = activity;
        this.auditedIcon = auditedIcon;
        this.reservationIcon = reservationIcon;
        this.commentView = commentView;
        this.timeView = timeView;
        this.plateView = plateView;
        this.boxView = boxView;
        this.destinationView = destinationView;
        this.contactButton = contactButton;
        this.addressView = addressView;
        this.detailButton = detailButton;
        this.photoView = photoView;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.selectedMarker = marker;

        BitmapDescriptor baseMarkerDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.btn_car_normal);
        marker.setIcon(baseMarkerDescriptor);
        // The previously tapped marker is set back to the plain car icon before this marker is
        // remembered in its place.
        if (activity.marker != null) {
            activity.marker.setIcon(baseMarkerDescriptor);
        }
        activity.marker = marker;


        // The tip is anchored 47 pixels above the marker on screen. The marker position is
        // projected to screen coordinates, moved up and converted back to map coordinates, and
        // that point becomes the map centre below.
        LatLng tipViewPosition = marker.getPosition();
        Point tipViewPoint = this.activity.baiduMap.getProjection().toScreenLocation(tipViewPosition);
        tipViewPoint.y -= 47;
        tipViewPosition = this.activity.baiduMap.getProjection().fromScreenLocation(tipViewPoint);

        BitmapDescriptor pressedMarkerDescriptor =
                BitmapDescriptorFactory.fromResource(R.drawable.btn_car_pressed);
        marker.setIcon(pressedMarkerDescriptor);

        // The Bundle is read with fixed keys; status, plateNumber, contact, boxStructure and
        // trailerAxleType are dereferenced directly, so they must be present.
        final Bundle bundle = marker.getExtraInfo();

        // Judge if vehicle has been audited.
        if (bundle.getInt("audited") == 1) {
            auditedIcon.setVisibility(View.VISIBLE);
        } else {
            auditedIcon.setVisibility(View.GONE);
        }

        // Judge if vehicle is reserved.
        if (bundle.getString("status").equals(
                OnlineVehicle.Status.Reservation.name())) {

            // Reservation markers get the pressed order icon in place of the pressed car icon set
            // above, along with the reservation icon, an optional comment line and a blue time
            // colour.
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.btn_order_pressed));

            reservationIcon.setVisibility(View.VISIBLE);

            if (StringUtils.isNotBlank(bundle.getString("comment"))) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(
                        "预约备注:" + bundle.getString("comment"));
            } else {
                commentView.setVisibility(View.GONE);
            }

            timeView.setText("预约时间:" + DateFormats.MD_TIME_HM.format(bundle.getLong("lastLocateTime")));
            timeView.setTextColor(activity.getResources().getColor(R.color.bule));

        } else {
            reservationIcon.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
            // Other markers reset the time colour, because the shared tip view may still be blue
            // from an earlier reservation tap.
            timeView.setTextColor(activity.getResources().getColor(R.color.black1));
        }

        plateView.setText(
                bundle.getString("plateNumber")
                        .concat(" ").concat(bundle.getString("contact"))
        );

        boxView.setText(
                bundle.getString("boxStructure")
                        .concat(bundle.getString("trailerAxleType"))
        );

        timeView.setText("最后定位时间:" + DateFormats.MD_TIME_HM.format(bundle.getLong("lastLocateTime")));

        String destinationsName = bundle.getString("destinationsName");
        if (StringUtils.isNotBlank(destinationsName)) {
            destinationView.setText("流向" + ":" + destinationsName);
            destinationView.setVisibility(View.VISIBLE);
            // The destination and address lines are capped at 80% of the screen width; a
            // 1080-pixel-wide display gives 864 pixels.
            destinationView.setMaxWidth((int) (activity.displayMetrics.widthPixels * 0.8));
        } else {
            destinationView.setVisibility(View.GONE);
        }

        // New listeners are attached on every click, so the buttons act on this marker's Bundle
        // and not on an earlier one.
        contactButton.setOnClickListener(new SendSmsClickListener(this, bundle));

        String address = bundle.getString("lastAddress");
        if (StringUtils.isNotBlank(address)) {
            addressView.setText("最后定位地址" + ":" + address);
            addressView.setMaxWidth(
                    (int) (activity.displayMetrics.widthPixels * 0.8));
            addressView.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.GONE);
        }

        detailButton.setOnClickListener(new CamovClickListener(this, bundle));

        activity.infoWindow = new InfoWindow(activity.tipView, marker.getPosition(), 0);

        final String prefix = "vehicle-";
        String suffix;
        // The photo name is vehicle-side unless only the behind photo exists, in which case it is
        // vehicle-behind; with neither flag set it still asks for vehicle-side. header_img_url is
        // formatted with the attachment folder and that name.
        if (bundle.getBoolean("hasVehicleSide")) {
            suffix = "side";
        } else if (bundle.getBoolean("hasVehicleBehind")) {
            suffix = "behind";
        } else {
            suffix = "side";
        }
        final String imageUrl = String.format(activity.getString(
                        R.string.header_img_url),
                bundle.getString("attachmentFolderUrl"),
                prefix + suffix
        );
        Logger.debug(OnlineGarageActivity.TAG, imageUrl);

        ImageLoader.getInstance().displayImage(
                imageUrl, photoView, activity.displayOptions, activity.imageDisplayListener
        );

        this.activity.tipView.setOnClickListener(new InfoWindowClickListener(this, bundle, marker));

        // With autoLoad off, GarageMapStatusListener does not reload vehicles when the animated
        // pan below settles.
        activity.autoLoad = false;

        if (tipViewPosition != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(tipViewPosition).build());
            activity.baiduMap.animateMapStatus(mapStatusUpdate, 500);
        }

        //延迟显示信息窗口
        try {
            // The calling thread sleeps 300 ms, part way through the 500 ms pan, before the info
            // window is shown; if it is interrupted, the window is not shown.
            Thread.sleep(300);
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return false;
    }

}
