/*
 * Records the region spinner's choice as the activity's letter and letterIndex, mirrors the index
 * into AppState, and enables or disables the letter spinner based on it.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.state.AppState;

final class DependentSpinnerListener implements AdapterView.OnItemSelectedListener {
   final VehicleFilterActivity activity;

   DependentSpinnerListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // A missing regionNames array or a position past its end is ignored.
      if (this.activity.regionNames != null && position < this.activity.regionNames.length) {
         this.activity.letter = this.activity.regionNames[position];
         this.activity.letterIndex = position;
         AppState.getExtras().setLetterIndex(this.activity.letterIndex);
         // Index 0 resets the letter spinner to its first item and disables it; any other index
         // enables it again.
         if (this.activity.letterIndex == 0) {
            this.activity.letterSpinner.setSelection(0);
            this.activity.letterSpinner.setEnabled(false);
         } else {
            this.activity.letterSpinner.setEnabled(true);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
