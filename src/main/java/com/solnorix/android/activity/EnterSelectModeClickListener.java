/*
 * Switches the freight history list into selection mode by showing checkboxes, the action button
 * bar and the select-all row. It also hides the city switch button and shows cancel.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.evlatia.common.R;

final class EnterSelectModeClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    EnterSelectModeClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // Edit mode opens only when the list has at least one row.
        if (this.activity.listAdapter.getCount() != 0)
        {
            // Marks that an edit-mode exit is pending. FreightHistoryHandler sets this back to
            // false after it closes edit mode.
            this.activity.exitRequested = true;
            FreightHistoryListActivity.showCheckBoxes = true;
            FreightHistoryListActivity.clearChecks = true;
            this.activity.findViewById(R.id.buttonLayout).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.select_all_layout).setVisibility(View.VISIBLE);
            // Redraws the rows so the adapter picks up the new static showCheckBoxes and
            // clearChecks flags.
            this.activity.listAdapter.notifyDataSetChanged();
            this.activity.findViewById(R.id.switch_city_button).setVisibility(View.GONE);
            this.activity.cancelButton.setVisibility(View.VISIBLE);
            // selectAllCheckBox is static, so every new selection mode starts with select-all
            // unticked, whatever it showed before.
            FreightHistoryListActivity.selectAllCheckBox.setChecked(false);
        }
    }
}
