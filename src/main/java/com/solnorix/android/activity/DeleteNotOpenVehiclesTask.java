/*
 * Runs the delete request for unopened vehicles and, on success, brings the activity's unopened
 * list back in line. Selected records leave the list, every row is unchecked, the select-all box
 * is cleared and the adapter redraws.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Record;
import com.solnorix.android.request.DeleteBindingVehiclesWithDialogTask;

import java.util.Iterator;

final class DeleteNotOpenVehiclesTask extends DeleteBindingVehiclesWithDialogTask {
  final DeleteClickListener owner;
  DeleteNotOpenVehiclesTask(DeleteClickListener owner, Activity activity) {
    super(activity);
    this.owner = owner;
  }
  @Override
  protected final void onSucceed(Void result) {
    super.onSucceed(result);
    // Removes each selected record from the backing list; a record no longer in the list is
    // skipped.
    Iterator iterator = DeleteNotOpenVehiclesTask.this.owner.activity.unopenedSelected.values().iterator();
    while(iterator.hasNext()) {
      Record record = (Record)iterator.next();
      if(DeleteNotOpenVehiclesTask.this.owner.activity.unopenedVehicles.contains(record)) {
        DeleteNotOpenVehiclesTask.this.owner.activity.unopenedVehicles.remove(record);
      }
    }

    // The flags are rebuilt from scratch because positions shift after removal, and old keys would
    // point at the wrong rows.
    DeleteNotOpenVehiclesTask.this.owner.activity.unopenedChecked.clear();
    int count = DeleteNotOpenVehiclesTask.this.owner.activity.unopenedAdapter.getCount();

    for(int position = 0; position < count; ++position) {
      DeleteNotOpenVehiclesTask.this.owner.activity.unopenedChecked.put(position, false);
    }

    DeleteNotOpenVehiclesTask.this.owner.activity.selectAllCheck.setChecked(false);
    DeleteNotOpenVehiclesTask.this.owner.activity.unopenedSelected.clear();
    DeleteNotOpenVehiclesTask.this.owner.activity.unopenedAdapter.notifyDataSetChanged();
  }

}
