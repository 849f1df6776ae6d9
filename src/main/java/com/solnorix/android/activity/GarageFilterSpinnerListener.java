/*
 * Enables letterSpinner only when a non-first entry is picked in the watched spinner. Picking
 * position 0 disables letterSpinner and resets it to its first entry. An empty selection disables
 * it without resetting.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class GarageFilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    
    GarageFilterSpinnerListener(final MyGarageFilterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> parent,
            final View view, final int position, final long id) {
        this.activity.letterSpinner.setEnabled(position != 0);
        if (position == 0) {
            // Without this reset, a letter chosen earlier would stay selected while the control is
            // disabled.
            this.activity.letterSpinner.setSelection(0);
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
        this.activity.letterSpinner.setEnabled(false);
    }
    
    final MyGarageFilterActivity activity;
    
}
