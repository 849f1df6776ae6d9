/*
 * When boxDialog closes, writes the adapter's selected types into vehicleTypeButton as
 * comma-joined text. ConfirmFilterListener later reads that text as the box structure.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

import java.util.List;

final class TypeDialogDismissListener implements DialogInterface.OnDismissListener {
   final VehicleFilterActivity activity;

   TypeDialogDismissListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      List<String> selected = this.activity.vehicleAdapter.getSelected();
      if (!selected.isEmpty()) {
         StringBuffer buffer = new StringBuffer();

         for (String type : selected) {
            buffer.append(type).append(",");
         }

         // For example, 高栏 and 厢式 give 高栏,厢式. After a non-empty loop the buffer always has
         // content.
         if (buffer.length() > 0) {
            this.activity.vehicleTypeButton.setText(buffer.substring(0, buffer.length() - 1));
         }
      } else {
         this.activity.vehicleTypeButton.setText("");
      }

   }
}
