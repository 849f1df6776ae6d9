/*
 * Implements the select-all box of the vehicle list. It writes a checked flag and the matching
 * record into the activity's per-row maps for the list that filterMode picks, then asks that
 * list's adapter to redraw. Both maps are keyed by adapter position, so they have to be rebuilt
 * whenever the adapter's rows change, as the delete tasks do.
 */
package com.solnorix.android.activity;

import android.widget.CompoundButton;

import com.solnorix.android.model.Record;

final class CheckAllChangeListener implements CompoundButton.OnCheckedChangeListener {
  final VehicleListActivity activity;
  CheckAllChangeListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int count;
    int position;
    // Mode 1 is the opened list and mode 2 the unopened one; mode 0 matches neither branch and
    // changes nothing.
    if (activity.filterMode == 1) {
      count = activity.openedAdapter.getCount();
      if (isChecked) {
        // Checking marks every current row: with 4 rows, keys 0 to 3 each map to true and to the
        // record the adapter holds at that position.
        for(position = 0; position < count; ++position) {
          activity.openedChecked.put(position, true);
          Record record = (Record)activity.openedAdapter.getItem(position);
          activity.openedSelected.put(position, record);
        }
      } else {
        int index;
        // Flags and selection are reset only when no row was unchecked: a row unchecked by the user
        // clears this box too, and the other rows stay picked.
        if (!activity.openedChecked.containsValue(false)) {
          for(index = 0; index < count; ++index) {
            activity.openedChecked.put(index, false);
          }

          activity.openedSelected.clear();
        }
      }

      activity.openedAdapter.notifyDataSetChanged();
    } else if (activity.filterMode == 2) {
      count = activity.unopenedAdapter.getCount();
      int unopenedPosition;
      if (isChecked) {
        for(unopenedPosition = 0; unopenedPosition < count; ++unopenedPosition) {
          activity.unopenedChecked.put(unopenedPosition, true);
          Record record = (Record)activity.unopenedAdapter.getItem(unopenedPosition);
          activity.unopenedSelected.put(unopenedPosition, record);
        }

      } else {
        if (!activity.unopenedChecked.containsValue(false)) {
          for(int index = 0; index < count; ++index) {
            activity.unopenedChecked.put(index, false);
          }
          activity.unopenedSelected.clear();
        }
      }
      activity.unopenedAdapter.notifyDataSetChanged();
    }

  }
}
