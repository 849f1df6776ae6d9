/*
 * Toggles a row's selection when it is tapped in edit mode. It keeps the adapter's checkedStates,
 * checkedIds and activeStates in step, and sets the select-all box and the close, delete and
 * republish buttons from them.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.solnorix.android.adapter.FreightHistoryAdapter;

final class FreightHistoryItemClickListener implements AdapterView.OnItemClickListener
{
    final FreightHistoryListActivity activity;

    FreightHistoryItemClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId)
    {
        FreightHistoryAdapter.ViewHolder viewHolder = (FreightHistoryAdapter.ViewHolder) pView.getTag();
        // Rows without a ViewHolder tag are ignored.
        if (viewHolder != null)
        {
            CheckBox checkBox = viewHolder.checkBox;
            long id = this.activity.listAdapter.getFreights().get(pPosition).getId();
            // The checkbox is only visible in edit mode. Outside it, the selection maps are left
            // alone, but the button updates below still run.
            if (checkBox.isShown())
            {
                if (!checkBox.isChecked())
                {
                    // 选中该条目
                    checkBox.setChecked(true);
                    // Example: tapping an unchecked Active row with id 7 stores
                    // checkedStates{7:true}, adds 7 to checkedIds and stores activeStates{7:true}.
                    this.activity.listAdapter.checkedStates.put(id, checkBox.isChecked());
                    this.activity.listAdapter.checkedIds.add(id);
                    if (this.activity.listAdapter.getFreights().get(pPosition).getStatus().equals("Active"))
                    {
                        this.activity.listAdapter.activeStates.put(id, true);
                    }
                    else
                    {
                        this.activity.listAdapter.activeStates.put(id, false);
                    }
                }
                else
                {
                    // 取消选中该条目
                    checkBox.setChecked(false);
                    this.activity.listAdapter.checkedStates.put(id, checkBox.isChecked());
                    this.activity.listAdapter.checkedIds.remove(id);
                    // Unchecking keeps a false entry in checkedStates, but removes the id from
                    // checkedIds and activeStates.
                    this.activity.listAdapter.activeStates.remove(id);
                }
                // Select-all is ticked when no stored state is false and every row has a stored
                // state. Ids never clicked are not in the map, so they count as unchecked.
                if (this.activity.listAdapter.checkedStates.containsValue(false)
                        || this.activity.listAdapter.checkedStates.size() < this.activity.listAdapter.getFreights().size())
                {
                    FreightHistoryListActivity.selectAllCheckBox.setChecked(false);
                }
                else
                {
                    FreightHistoryListActivity.selectAllCheckBox.setChecked(true);
                }
            }
            // Close is enabled only when no selected row is non-Active. For example, activeStates
            // {7:true, 9:false} disables it.
            if (this.activity.listAdapter.activeStates.containsValue(false))
            {
                FreightHistoryListActivity.closeButton.setEnabled(false);
            }
            else
            {
                FreightHistoryListActivity.closeButton.setEnabled(true);
            }
            // When no stored state is true, all three action buttons are disabled. This overrides
            // the close setting above and also covers an empty map.
            if (!this.activity.listAdapter.checkedStates.containsValue(true))
            {
                FreightHistoryListActivity.closeButton.setEnabled(false);
                FreightHistoryListActivity.deleteButton.setEnabled(false);
                FreightHistoryListActivity.republishButton.setEnabled(false);
            }
        }
    }
}
