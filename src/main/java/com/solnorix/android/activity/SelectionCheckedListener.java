/*
 * Handles the select-all toggle: checking it calls the adapter's submitSelection, and unchecking
 * it calls clearSelection only when more than 14 vehicles are selected. Either way the tip then
 * shows the selected count.
 */
package com.solnorix.android.activity;

import android.widget.CompoundButton;

/**
 * 全选车辆按钮状态切换事件。
 */
final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final OnlineVehicleListActivity activity;

    SelectionCheckedListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.adapter.submitSelection();
        } else {
            if (activity.selectedVehicles.size() > 14) {
                activity.adapter.clearSelection();
            }
        }
        // For example 3 selected vehicles give "共选择了3辆车".
        activity.tipText.setText(String.format("共选择了%s辆车", activity.selectedVehicles.size()));
    }
}
