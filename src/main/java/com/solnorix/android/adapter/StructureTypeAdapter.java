/*
 * Lists structure-type names as checkbox rows and tracks up to three chosen names in the selected
 * list. The name and checkbox listeners read and write that one list through the adapter, and
 * getView rebuilds each row's checked state from it. setSelected swaps in the caller's list
 * itself, so later picks land in that list. setItems replaces the names and redraws.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StructureTypeAdapter extends BaseAdapter {
    Context context;
    private List<String> items;
    /**
     * 已经选择的item名称
     */
    List<String> selected;
    /**
     * checkbox的状态变化监听
     */
    private CompoundButton.OnCheckedChangeListener checkListener = new CheckedChangeListener(this);

    /**
     * Both lists start empty, so getView and the listeners can use them before any setter runs.
     */
    public StructureTypeAdapter(Context context) {
        super();
        this.context = context;
        items = new ArrayList<String>();
        selected = new ArrayList<String>();
    }

    public void clearSelected() {
        this.selected.clear();
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }

    public List<String> getSelected() {
        return this.selected;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns an empty string rather than null when there is no list.
        return (items == null) ? "" : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.vehicle_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String value = this.items.get(position);
        holder.nameView.setText(value);
        // The tag carries the value so a checked-change listener can recover it from the button
        // alone.
        holder.checkBox.setTag(value);

        // New listeners are made on every bind so that a recycled row acts on its current value
        // and holder.
        holder.nameView.setOnClickListener(new NameClickListener(this,
                                                                 holder,
                                                                 value));

        holder.checkBox.setOnClickListener(new CheckBoxClickListener(this,
                                                                     holder,
                                                                     value));

        // The box is reset first, then checked when selected holds this value. Empty strings are
        // removed through the iterator, which avoids ConcurrentModificationException. For example,
        // selected ["", "A"] bound for "A" checks the box and leaves ["A"].
        holder.checkBox.setChecked(false);
        for (Iterator<String> iterator = selected.iterator(); iterator.hasNext(); ) {
            String item = iterator.next();
            if (item.equals(value)) {
                holder.checkBox.setChecked(true);
            }
            if (item.equals("")) {
                iterator.remove();
            }
        }
        if (selected.isEmpty()) {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    static final class ViewHolder {
        CheckBox checkBox;
        private TextView nameView;
    }
}
