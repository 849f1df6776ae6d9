/*
 * Fetches the vehicle's location history and shows it. An empty result only raises a toast, while
 * a non-empty one reveals the tip text, adds the entries to the activity's records and redraws the
 * list.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.model.Payment;
import com.solnorix.android.request.VehicleLocationHistoryTask;

import java.util.List;

final class LocationRecordListTask extends VehicleLocationHistoryTask {
  final VehicleLocationRecordListActivity activity;
  LocationRecordListTask(VehicleLocationRecordListActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }
  @Override
  protected final void onSucceed(List<Payment> result) {
    List locations = (List)result;
    super.onSucceed(locations);
    if(locations.isEmpty()) {
      Toast.makeText(activity,"没有该车辆定位记录", Toast.LENGTH_LONG).show();
    } else {
      activity.tipTextView.setVisibility(View.VISIBLE);
      // The entries are appended after any records already held.
      activity.records.addAll(locations);
      activity.recordAdapter.notifyDataSetChanged();
    }

  }
}
