/*
 * Click handler for a structure-type checkbox that keeps StructureTypeAdapter's shared selected
 * list in step with the box and limits it to three entries.
 */
package com.solnorix.android.adapter;

import android.view.View;
import android.widget.Toast;

final class CheckBoxClickListener implements View.OnClickListener {
    final StructureTypeAdapter adapter;
    final StructureTypeAdapter.ViewHolder holder;
    final String value;

    CheckBoxClickListener(final StructureTypeAdapter adapter,
                         final StructureTypeAdapter.ViewHolder viewHolder,
                         String value) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.value = value;
    }

    /**
     * A CheckBox toggles itself before its click listener runs, so isChecked here is already the
     * new state. Unchecked removes value; checked adds it unless the limit is reached.
     */
    @Override
    public void onClick(View v) {
        // 点击checkbox的事件
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            adapter.selected.remove(value);
        } else {
            holder.checkBox.setChecked(true);
            // size > 2 means three are already chosen, so the fourth tick is undone, the toast is
            // shown, and selected stays as it was.
            if (adapter.selected.size() > 2) {
                holder.checkBox.setChecked(false);
                Toast.makeText(adapter.context, "最多只能选择3个结构类型", Toast.LENGTH_LONG)
                     .show();
            } else {
                adapter.selected.add(value);
            }
        }
    }
}
