/*
 * Opens MapLocationActivity for one located position. It acts only while the activity's result
 * dialog is still showing. It dismisses that dialog and builds a text summary of the vehicle:
 * plate, driver, phone, type, model, load, length and any expected regions. It then starts the map
 * with that summary, the Payment location and the phone number as extras.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.model.Payment;
import com.solnorix.commons.region.RegionCache;

final class ShowMapClickListener implements android.view.View.OnClickListener {
    final LocateTask task;
    final Payment location;

    ShowMapClickListener(LocateTask locateTask, Payment payment) {
        task = locateTask;
        location = payment;
    }

    @Override
    public final void onClick(View view) {
        // If the dialog has already been dismissed, a click does nothing, so the map opens at most
        // once each time the dialog is shown.
        if (task.listener.task.activity.dialog.isShowing()) {
            task.listener.task.activity.dialog.dismiss();
            StringBuilder builder = (new StringBuilder()).append(task.listener.task.activity.vehicleDetail.getPlateNumber()).append(" ").append(task.listener.task.activity.vehicleDetail.getDriverName()).append(" ").append(task.listener.task.activity.vehicleDetail.getTel()).append("\n").append(task.listener.task.activity.vehicleDetail.getTypeName()).append(" ").append(task.listener.task.activity.vehicleDetail.getModelName()).append(" ").
            append("载重").append(task.listener.task.activity.vehicleDetail.getLoad()).append("吨，车长").append(task.listener.task.activity.vehicleDetail.getLength()).append("米,");
            String expectedRegions = task.listener.task.activity.vehicleDetail.getExpectedRegions();
            java.lang.String regionIds[];
            // expectedRegions is treated as comma-separated region ids. Blank entries are skipped,
            // and each remaining id is parsed with Long.parseLong and resolved to a path through
            // RegionCache. For example, "12,,34" appends the paths for 12 and 34, each followed by
            // a comma. An entry that is not a number makes parseLong throw NumberFormatException.
            if (StringUtils.isNotBlank(expectedRegions)) {
            	builder.append("期望流向:");
            	regionIds = expectedRegions.split(",");
            	int length = regionIds.length;
            	for(int i = 0;i < length;i++) {
            		String regionId = regionIds[i];
            		if (StringUtils.isNotBlank(regionId)) {
            			String regionPath = RegionCache.getRegionPath(Long.parseLong(regionId));
            			builder.append(regionPath);
            			builder.append(",");
            		}
            	}
            }
            
            Intent intent = new Intent(task.activity, MapLocationActivity.class);
            String details = builder.toString();
            intent.putExtra("vehicleDetails", details);
            intent.putExtra("vehicleLocation", location);
            String tel = task.listener.task.activity.vehicleDetail.getTel();
            intent.putExtra("tel", tel);
            task.listener.task.activity.startActivity(intent);
        }
    }
}
