/*
 * Handles the select-all checkbox in the freight history list. It either marks every loaded row as
 * checked and records whether each is Active, or marks every row as unchecked and clears the id
 * and active sets.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.bean.MsgboardMessage;

import java.util.Map;

final class SelectAllClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    SelectAllClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Map states = activity.listAdapter.activeStates;
        // A CheckBox toggles itself before onClick runs, so isChecked() already gives the new
        // state.
        if (FreightHistoryListActivity.selectAllCheckBox.isChecked())
        {
            int count = activity.listAdapter.getCount();
            for (int i = 0; i < count; ++i)
            {
                MsgboardMessage msg = activity.listAdapter.getFreights().get(i);
                long id = msg.getId();
                if (msg.getStatus().equals("Active"))
                {
                    states.put(id, true);
                }
                else
                {
                    states.put(id, false);
                }
                // Every row gets checkedStates true, regardless of its status.
                activity.listAdapter.checkedStates.put(id, true);
                activity.listAdapter.checkedIds.add(id);
            }
            // Close is enabled only if every loaded row is Active. One non-Active row disables it.
            // Delete and republish are not touched here.
            if (states.containsValue(false))
            {
                FreightHistoryListActivity.closeButton.setEnabled(false);
            }
            else
            {
                FreightHistoryListActivity.closeButton.setEnabled(true);
            }
        }
        else
        {
            int count = activity.listAdapter.getCount();
            for (int i = 0; i < count; ++i)
            {
                // Unticking stores false for each row instead of removing it, so checkedStates
                // keeps one entry per row.
                activity.listAdapter.checkedStates.put(activity.listAdapter.getFreights().get(i).getId(), false);
            }
            activity.listAdapter.checkedIds.clear();
            states.clear();
        }
        // Redraws the rows so their checkboxes match the updated maps.
        activity.listAdapter.notifyDataSetChanged();
    }
}
