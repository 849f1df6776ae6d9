/*
 * Shows NamedCount entries as grid cells, each an icon above the entry's name. The constructor
 * reads the display metrics once and derives a cell width. getView inflates a new cell on every
 * call, nests a second layout inside it, and applies that width as both the icon's width and
 * height.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.android.model.NamedCount;
import com.solnorix.commons.util.ScreenUtils;
import com.evlatia.common.R;

import java.util.ArrayList;

public final class FreightTypeAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<NamedCount> items;
    private DisplayMetrics metrics;

    private float itemWidth = -1;

    public FreightTypeAdapter(final Activity activity,
                             ArrayList<NamedCount> items) {
        super();
        this.activity = activity;
        this.items = items;

        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen width minus four times dpToPx(5f), divided by three, scaled to 65%. For example,
        // 1080 px wide with dpToPx returning 15 gives (1080 - 60) / 3 * 0.65 = 221 px.
        itemWidth = (metrics.widthPixels - ScreenUtils.dpToPx(activity,
                5f) * 4) / 3 * 0.65f;
    }

    public ArrayList<NamedCount> getItems() {
        return items;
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
        // convertView is ignored and replaced, so no row is recycled; each call inflates both
        // layouts afresh.
        ViewHolder viewHolder = new ViewHolder();

        NamedCount count = items.get(position);

        LayoutInflater inflater = LayoutInflater.from(activity);
        convertView = inflater.inflate(R.layout.query_freight_layout, null);

        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.query_freight);
        layout.addView(LayoutInflater.from(activity).inflate(R.layout.publish_freight_msg_layout, null));

        viewHolder.freightText = (TextView) convertView.findViewById(R.id.query_freight_text);
        viewHolder.iconView = (ImageView) convertView.findViewById(R.id.imgIcon);

        // The cast requires the icon's parent to be a LinearLayout. The int casts drop any
        // fraction of itemWidth.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.iconView.getLayoutParams();
        params.width = (int) itemWidth;
        params.height = (int) itemWidth;
        viewHolder.iconView.setLayoutParams(params);

        convertView.setTag(viewHolder);
        // The count field is passed as a drawable resource id, not shown as a number.
        viewHolder.iconView.setImageResource(count.getCount());
        viewHolder.freightText.setText(count.getName());

        return convertView;
    }

    public final static class ViewHolder {
        public TextView freightText;
        public ImageView iconView;
    }
}
