/*
 * Binds a list of InsuranceItem records to ListView rows, each row showing a route, a sail date,
 * an insurance code and a voyage number. getView inflates the row layout only when no recycled
 * view is offered, caches the four TextViews in a ViewHolder kept as the view's tag, and reuses
 * them on later calls. getCount and getItem treat a null list as empty. The public items field may
 * be replaced by callers, and the list shows the change once notifyDataSetChanged runs.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.android.model.InsuranceItem;
import com.evlatia.common.R;

import java.util.List;

public final class InsuranceHistoryAdapter extends BaseAdapter {
    public Context context;
    public List<InsuranceItem> items;

    public InsuranceHistoryAdapter(Context context, List<InsuranceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getView for a position in that
        // case.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.insurance_history_list_item, null);
            holder.routeText = (TextView) convertView.findViewById(R.id.tvRoute);
            holder.sailDateText = (TextView) convertView.findViewById(R.id.tvSailDate);
            holder.insuranceCodeText = (TextView) convertView.findViewById(R.id.tvInsuranceCode);
            holder.voyNoText = (TextView) convertView.findViewById(R.id.tvVoyNo);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the holder's texts untouched, so a recycled row keeps the text of
        // whatever item it showed before.
        InsuranceItem item = items.get(position);
        if (null != item) {
            // The route joins extra3 and extra4 with a hyphen, so "A" and "B" display as "A-B".
            holder.routeText.setText(item.getExtra3().concat("-").concat(item.getExtra4()));
            holder.sailDateText.setText(item.getExtra8());
            holder.insuranceCodeText.setText(item.getExtra9());
            holder.voyNoText.setText(item.getExtra2());
        }
        return convertView;
    }

    static final class ViewHolder {
        private TextView routeText;
        private TextView sailDateText;
        private TextView insuranceCodeText;
        private TextView voyNoText;
    }
}
