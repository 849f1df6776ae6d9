/*
 * Runs the confirmed deletion. It joins the parent ids of the current list's selected records into
 * one comma-separated ids parameter and starts the delete task for that list, which then updates
 * the activity. Cancelling does nothing, since onStop is empty.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import com.solnorix.android.model.Record;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

import java.util.HashMap;
import java.util.Iterator;

final class VehicleListDeleteConfirmCallback extends StartStopCallback {
  final DeleteClickListener owner;
  VehicleListDeleteConfirmCallback(DeleteClickListener owner) {this.owner = owner;}
  @Override
  public final void onStart() {
    HashMap params = new HashMap();
    StringBuffer ids = new StringBuffer();
    if (owner.activity.filterMode == 1) {
      if (!owner.activity.openedSelected.isEmpty()) {
        Iterator openedIterator = owner.activity.openedSelected.values().iterator();
        while (openedIterator.hasNext()) {
          Record record = (Record)openedIterator.next();
          // With records whose parent ids are 12 and 30, this builds "12,30," and the trim below
          // leaves "12,30".
          ids.append(record.getParentId()).append(",");
        }
        if (StringUtils.isNotBlank(ids.toString())) {
          // Drops the trailing comma; the blank check keeps this away from an empty buffer.
          ids.delete(ids.length() - 1, ids.length());
          // The StringBuffer itself goes into the params map, not its string.
          params.put("ids", ids);
          new DeleteOpenVehiclesTask(owner, owner.activity).execute(new RequestParams[]{new RequestParams(params)});
        }
      }
    } else if (owner.activity.filterMode == 2 && !owner.activity.unopenedSelected.isEmpty()) {
      Iterator unopenedIterator = owner.activity.unopenedSelected.values().iterator();
      while (unopenedIterator.hasNext()) {
        Record record = (Record)unopenedIterator.next();
        ids.append(record.getParentId()).append(",");
      }
      if (StringUtils.isNotBlank(ids.toString())) {
        ids.delete(ids.length() - 1, ids.length());
        params.put("ids", ids);
        new DeleteNotOpenVehiclesTask(owner, owner.activity).execute(new RequestParams[]{new RequestParams(params)});
      }
    }
  }

  @Override
  public final void onStop() {}
}
