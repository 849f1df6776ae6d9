/*
 * Checked-state listener for StructureTypeAdapter that finds each box's value through the view tag
 * and keeps the shared selected list at three entries at most, with no duplicates.
 */
package com.solnorix.android.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;

/**
 * checkbox的选中状态处理事件
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StructureTypeAdapter adapter;

    CheckedChangeListener(StructureTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        String value = (String) buttonView.getTag();
        if (isChecked && !adapter.selected.contains(value)) {
            // At three held the box is reset, and that setChecked(false) calls back here with
            // isChecked false. Because value was never added, nothing is removed.
            if (adapter.selected.size() > 2) {
                buttonView.setChecked(false);
                Toast.makeText(adapter.context, "最多只能选择3个结构类型", Toast.LENGTH_LONG)
                     .show();
            } else {
                adapter.selected.add(value);
            }
        } else if (adapter.selected.contains(value) && !isChecked) {
            adapter.selected.remove(value);
        }
    }
}
