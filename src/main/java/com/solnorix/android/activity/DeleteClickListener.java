/*
 * Handles the delete button by asking the user to confirm before any vehicle is deleted.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class DeleteClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  DeleteClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    // The dialog opens when the current list's selection is not empty. In mode 0 the condition is
    // true without looking at either selection, so the dialog opens there too.
    if(activity.filterMode == 1 ? !activity.openedSelected.isEmpty() : (activity.filterMode != 2 || !activity.unopenedSelected.isEmpty())) {
      // The deletion itself runs from VehicleListDeleteConfirmCallback.
      DialogFactory.createDoubleButtonDialog(activity,
          new TextRecord(activity.getString(R.string.prompt), "确定删除车辆吗", DialogConstants.DEFAULT_TYPE,activity.getString(R.string.ok), activity.getString(R.string.cancel)),
          new VehicleListDeleteConfirmCallback(DeleteClickListener.this)).show();
    }

  }

}
