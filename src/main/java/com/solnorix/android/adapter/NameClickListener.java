/*
 * Makes a tap on a structure-type name act like a tap on its checkbox. It updates
 * StructureTypeAdapter's shared selected list and keeps it at three entries at most.
 */
package com.solnorix.android.adapter;

import android.view.View;
import android.widget.Toast;

final class NameClickListener implements View.OnClickListener {
    final StructureTypeAdapter adapter;
    final StructureTypeAdapter.ViewHolder holder;
    final String value;

    NameClickListener(final StructureTypeAdapter adapter, final StructureTypeAdapter.ViewHolder viewHolder, String value) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.value = value;
    }

    /**
     * setChecked does not fire the box's click listener, so the list is updated here directly.
     * With three already held, a new pick only shows the toast, and the box stays unchecked.
     */
    @Override
    public void onClick(View v) {
        // 点击元素的名称，触发checkbox的点击事件
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            adapter.selected.remove(value);
        } else {
            if (adapter.selected.size() > 2)
                Toast.makeText(adapter.context, "最多只能选择3个结构类型", Toast.LENGTH_LONG)
                     .show();
            else {
                holder.checkBox.setChecked(true);
                adapter.selected.add(value);// 手动调用方法，添加选中的内容
            }
        }
    }
}
