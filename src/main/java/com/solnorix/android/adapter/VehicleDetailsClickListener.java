/*
 * Opens MapLocationActivity for a located vehicle. It dismisses the adapter's dialog and builds a
 * text summary from the task's vehicle and the menu listener's vehicle. It then passes that text,
 * the Payment location and the task vehicle's getDriverIdentity() as extras. Nothing happens when
 * the dialog is no longer showing.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.MapLocationActivity;
import com.solnorix.android.model.Payment;
import com.solnorix.commons.region.RegionCache;

final class VehicleDetailsClickListener implements View.OnClickListener {

  final LocateResultTask owner;
  final Payment location;

  VehicleDetailsClickListener(LocateResultTask owner, Payment location) {
    this.owner = owner;
    this.location = location;
  }

  @Override
  public final void onClick(View v) {
    if (owner.screen.task.menuListener.adapter.dialog.isShowing()) {
      owner.screen.task.menuListener.adapter.dialog.dismiss();
      StringBuilder sb = new StringBuilder();
      sb.append(owner.screen.task.vehicle.getNumber()).append(" ");
      sb.append(owner.screen.task.vehicle.getDriverName()).append(" ");
      sb.append(owner.screen.task.menuListener.vehicle.getDriverIdentity()).append("\n");
      sb.append(owner.screen.task.menuListener.vehicle.getPlateNumber()).append(" ");
      sb.append(owner.screen.task.menuListener.vehicle.getMobile()).append(" 载重");
      sb.append(owner.screen.task.menuListener.vehicle.getLongitude()).append("吨，车长");
      sb.append(owner.screen.task.menuListener.vehicle.getLatitude()).append("米,");
      // flowCityIds is split on commas. Blank entries are skipped and each other id becomes a
      // region path plus a comma, so "12,,34" yields two paths and a trailing comma. A non-numeric
      // id throws NumberFormatException from Long.parseLong.
      String flowCityIds = owner.screen.task.vehicle.getFlowCityIds();
      if (StringUtils.isNotBlank(flowCityIds)) {
        sb.append("期望流向:");
        for (String s : flowCityIds.split(",")) {
          if (StringUtils.isNotBlank(s)) {
            sb.append(RegionCache.getRegionPath(Long.parseLong(s)));
            sb.append(",");
          }
        }
      }
      Intent intent = new Intent(owner.activity, MapLocationActivity.class);
      intent.putExtra("vehicleDetails", sb.toString());
      intent.putExtra("vehicleLocation", location);
      intent.putExtra("tel", owner.screen.task.vehicle.getDriverIdentity());
      owner.screen.task.menuListener.adapter.context.startActivity(intent);
    }
  }
}
