package com.solnorix.android.adapter;

import android.widget.CompoundButton;

import com.solnorix.android.activity.FreightHistoryListActivity;

/**
 * Fires on every setChecked, including the programmatic ones in getView, not only on user clicks.
 */
final class FreightCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FreightHistoryAdapter adapter;

    FreightCheckedChangeListener(FreightHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            FreightHistoryListActivity.deleteButton.setEnabled(true);
            FreightHistoryListActivity.republishButton.setEnabled(true);
        } else {
            // On a user click this runs before ItemCheckListener.onClick, so the maps still hold
            // the state from before this change.
            if (adapter.checkedIds.size() == 0) {
                FreightHistoryListActivity.closeButton.setEnabled(false);
            }
            if (adapter.checkedStates.containsValue(true)) {
                FreightHistoryListActivity.deleteButton.setEnabled(true);
                FreightHistoryListActivity.republishButton.setEnabled(true);

            } else {
                FreightHistoryListActivity.closeButton.setEnabled(false);
                FreightHistoryListActivity.deleteButton.setEnabled(false);
                FreightHistoryListActivity.republishButton.setEnabled(false);
            }
        }
    }
}
