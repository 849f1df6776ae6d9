package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.state.AppState;

final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
   final VehicleFilterActivity activity;

   SpinnerSelectListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // While letterIndex is 0, any selection is overridden to the first prefix. Otherwise the
      // chosen prefix is kept if it lies within letterNames. Either way the index is mirrored
      // into AppState.
      if (this.activity.letterIndex > 0) {
         if (this.activity.letterNames != null && position < this.activity.letterNames.length) {
            String prefix = this.activity.letterNames[position];
            this.activity.prefix = prefix;
            this.activity.prefixIndex = position;
            AppState.getExtras().setPrefixIndex(this.activity.prefixIndex);
         }
      } else {
         this.activity.prefix = this.activity.letterNames[0];
         this.activity.prefixIndex = 0;
         AppState.getExtras().setPrefixIndex(this.activity.prefixIndex);
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
