/*
 * Sends a locate request for a selected vehicle, with its parent id as vehicleId and its driver
 * identity as mobile.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.model.Record;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class VehicleDetailRequestClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  VehicleDetailRequestClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    Record record = null;
    if(activity.filterMode == 1) {
      // Selections are keyed by row position, so key 0 yields a record only when the first row is
      // selected. Otherwise record stays null and no request is sent.
      record = activity.openedSelected.get(0);
    } else if(activity.filterMode == 2) {
      record = activity.unopenedSelected.get(0);
    }

    if(record != null) {
      HashMap params = new HashMap();
      params.put("vehicleId", record.getParentId());
      params.put("mobile",record.getDriverIdentity());
      (new VehicleDetailRequestTask(VehicleDetailRequestClickListener.this, activity)).execute(new RequestParams[]{new RequestParams(params)});
    }
  }
}
