/*
 * Fills the shared vehicleAdapter with a fixed list of ten type labels and opens boxDialog, so
 * each click shows the same list in the same order.
 */
package com.solnorix.android.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ShowTypeDialogListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   ShowTypeDialogListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      List<String> types = new ArrayList<>();
      types.add("半挂");
      types.add("单车");
      types.add("高栏");
      types.add("厢式");
      types.add("冷藏");
      types.add("平板");
      types.add("低板");
      types.add("特种");
      types.add("零担");
      types.add("笼子");
      this.activity.vehicleAdapter.setItems(types);
      this.activity.boxDialog.show();
   }
}
