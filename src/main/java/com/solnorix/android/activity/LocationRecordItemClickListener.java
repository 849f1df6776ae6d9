/*
 * Opens the map screen for a tapped location record. It passes the vehicle's details text, the
 * record at the tapped position as a Serializable extra, and the driver identity under the "tel"
 * key.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

final class LocationRecordItemClickListener implements AdapterView.OnItemClickListener {
  final VehicleLocationRecordListActivity activity;
  LocationRecordItemClickListener(VehicleLocationRecordListActivity activity) {this.activity = activity;}
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, MapLocationActivity.class);
    intent.putExtra("vehicleDetails", activity.detailsBuilder.toString());
    // The position indexes straight into records, so the list rows must match that list one to
    // one.
    intent.putExtra("vehicleLocation", (Serializable)activity.records.get(position));
    intent.putExtra("tel", activity.vehicle.getDriverIdentity());
    activity.startActivity(intent);
  }

}
