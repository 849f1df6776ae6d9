/*
 * Handles a click on a row's checkbox. It records the new tick and the freight's active status in
 * the adapter's maps. It then sets the list activity's static delete, republish, close and
 * select-all controls from those maps.
 */
package com.solnorix.android.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.solnorix.android.activity.FreightHistoryListActivity;
import com.solnorix.commons.bean.MsgboardMessage;

final class ItemCheckListener implements View.OnClickListener {
    final  FreightHistoryAdapter adapter;
    final  MsgboardMessage freight;

    ItemCheckListener(FreightHistoryAdapter adapter, MsgboardMessage freightMessage2) {
        this.adapter = adapter;
        this.freight = freightMessage2;
    }

    @Override
    public final void onClick(View view) {
        // The view is the row checkbox, which has already toggled when onClick runs, so isChecked
        // gives the new state.
        final boolean bool = ((CheckBox) view).isChecked();
        final long freightId = freight.getId();
        adapter.checkedStates.put(freightId, bool);
        if (freight.getStatus().equals("Active")) {
            adapter.activeStates.put(freightId, true);
        } else {
            adapter.activeStates.put(freightId, false);
        }
        if (bool) {
            adapter.checkedIds.add(freightId);
            FreightHistoryListActivity.deleteButton.setEnabled(true);
            FreightHistoryListActivity.republishButton.setEnabled(true);
        } else {
            // Unticking drops the id from activeStates, so only ticked freights take part in the
            // close-button check below.
            adapter.checkedIds.remove(freightId);
            adapter.activeStates.remove(freightId);
        }

        // only enabled while every checked freight is still active
        if (adapter.activeStates.containsValue(false)) {
            FreightHistoryListActivity.closeButton.setEnabled(false);
        } else {
            FreightHistoryListActivity.closeButton.setEnabled(true);
        }

        // With nothing ticked, all three action buttons turn off, overriding the close-button
        // result above.
        if (!adapter.checkedStates.containsValue(true)) {
            FreightHistoryListActivity.deleteButton.setEnabled(false);
            FreightHistoryListActivity.republishButton.setEnabled(false);
            FreightHistoryListActivity.closeButton.setEnabled(false);
        }

        // Select-all is checked only if every row has an entry in checkedStates and all are true.
        if (adapter.checkedStates.containsValue(false)
                || adapter.checkedStates.size() < adapter.getFreights().size()) {
            // For example, 5 freights with 4 map entries, all true, leave select-all unchecked
            // because the size check fails.
            FreightHistoryListActivity.selectAllCheckBox.setChecked(false);
        } else {
            FreightHistoryListActivity.selectAllCheckBox.setChecked(true);
        }
    }
}
