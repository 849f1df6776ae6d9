/*
 * Fills list rows with branch contact details, where each item is a String array of either four or
 * six entries. getView inflates a row once and caches its six TextViews in a BranchViewHolder
 * stored as the view tag. On every call it rebinds the texts from the array at that position.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlatia.common.R;

import java.util.List;

/**
 * Adapter for Branch.
 *
 */
public final class BranchAdapter extends BaseAdapter {

    public Context context;
    /**
     * Raw list; getView casts each element to String[], so every element must be a String array.
     */
    public List items;

    /**
     * Keeps the row's views so a recycled row skips the findViewById lookups.
     */
    static final class BranchViewHolder {
        private TextView regionName;
        private TextView addr;
        private TextView name1;
        private TextView name2;
        private TextView tel1;
        private TextView tel2;
    }

    public BranchAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BranchViewHolder viewHolder;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // views cached. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            viewHolder = new BranchViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.branche_list_item, null);

            viewHolder.regionName = (TextView)
                    convertView.findViewById(R.id.regionName);
            viewHolder.addr = (TextView)
                    convertView.findViewById(R.id.addr);
            viewHolder.name1 = (TextView)
                    convertView.findViewById(R.id.name1);
            viewHolder.name2 = (TextView)
                    convertView.findViewById(R.id.name2);
            viewHolder.tel1 = (TextView)
                    convertView.findViewById(R.id.tel1);
            viewHolder.tel2 = (TextView)
                    convertView.findViewById(R.id.tel2);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (BranchViewHolder) convertView.getTag();
        }

        // Six entries are region, first name, first phone, second name, second phone and address.
        // Four entries leave out the second name and phone, so the address is always last. Arrays
        // of any other length leave the row showing what the recycled view already held.
        String[] stringArray = (String[]) items.get(position);
        if (stringArray.length == 6) {
            viewHolder.regionName.setText(stringArray[0]);
            viewHolder.name1.setText(stringArray[1]);
            viewHolder.tel1.setText(stringArray[2]);
            viewHolder.name2.setText(stringArray[3]);
            viewHolder.tel2.setText(stringArray[4]);
            viewHolder.addr.setText(stringArray[5]);

            // These are set visible explicitly because a recycled row may have had them hidden by
            // a four-entry item.
            viewHolder.name2.setVisibility(View.VISIBLE);
            viewHolder.tel2.setVisibility(View.VISIBLE);
        }
        if (stringArray.length == 4) {
            viewHolder.regionName.setText(stringArray[0]);
            viewHolder.name1.setText(stringArray[1]);
            viewHolder.tel1.setText(stringArray[2]);
            viewHolder.addr.setText(stringArray[3]);

            // GONE also removes their space from the layout.
            viewHolder.name2.setVisibility(View.GONE);
            viewHolder.tel2.setVisibility(View.GONE);
        }
        return convertView;
    }
}
