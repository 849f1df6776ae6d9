/*
 * Applies the same success handling as the unopened delete task to the opened list. Selected
 * records are dropped from openedVehicles, the flags are reset to false for each remaining
 * position, select-all is cleared, the selection is emptied and the adapter redraws.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Record;
import com.solnorix.android.request.DeleteBindingVehiclesWithDialogTask;

import java.util.Iterator;

final class DeleteOpenVehiclesTask extends DeleteBindingVehiclesWithDialogTask {
  final DeleteClickListener owner;
  DeleteOpenVehiclesTask(DeleteClickListener owner, Activity activity) {
    super(activity);
    this.owner = owner;
  }

  @Override
  protected final void onSucceed(Void result) {
    super.onSucceed(result);
    Iterator iterator = DeleteOpenVehiclesTask.this.owner.activity.openedSelected.values().iterator();
    while(iterator.hasNext()) {
      Record record = (Record)iterator.next();
      if(DeleteOpenVehiclesTask.this.owner.activity.openedVehicles.contains(record)) {
        DeleteOpenVehiclesTask.this.owner.activity.openedVehicles.remove(record);
      }
    }

    // The map is cleared and refilled rather than edited, since removal shifts positions and stale
    // keys would mark the wrong rows.
    DeleteOpenVehiclesTask.this.owner.activity.openedChecked.clear();
    int count = DeleteOpenVehiclesTask.this.owner.activity.openedAdapter.getCount();

    for(int position = 0; position < count; ++position) {
      DeleteOpenVehiclesTask.this.owner.activity.openedChecked.put(position, false);
    }

    DeleteOpenVehiclesTask.this.owner.activity.selectAllCheck.setChecked(false);
    DeleteOpenVehiclesTask.this.owner.activity.openedSelected.clear();
    DeleteOpenVehiclesTask.this.owner.activity.openedAdapter.notifyDataSetChanged();
  }

}
