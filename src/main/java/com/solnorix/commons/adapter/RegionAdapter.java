/*
 * Feeds a grid of region names. The list is held by reference, and each row is a centred TextView
 * showing the region's name. getItemId returns the region's own id, not its row position.
 * setRegions replaces the list and tells attached views to redraw.
 */
package com.solnorix.commons.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.commons.bean.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * Region names for RegionSelector's grid; the selector swaps the list when it changes level.
 */
public class RegionAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null after construction, because setRegions swaps null for an empty list, so getCount
     * can return 0 without a check.
     */
    private List<Region> regions;

    public RegionAdapter(Context context, List<Region> regions) {
        this.context = context;
        setRegions(regions);
    }

    /**
     * Shows the given regions; null shows an empty grid.
     */
    public final void setRegions(List<Region> regions) {
        this.regions = regions != null ? regions : new ArrayList<Region>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Region getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return regions.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
        }
        // Text is set on every call because a recycled view still shows an earlier row's name.
        view.setText(regions.get(position).getName());
        return view;
    }
}
