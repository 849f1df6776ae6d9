/*
 * Lists saved search templates, each shown as a start region and a destination region with a
 * delete button. A model whose id is Long.MAX_VALUE is treated as an empty-list placeholder: its
 * row shows a notice and hides the arrow, the destination and the delete button. Each bound row
 * gets a fresh SearchModelDeleteListener that reads and changes this adapter's activity and models
 * fields. getCount and getItem use the list directly and assume it is not null.
 */
package com.solnorix.android.adapter;

import com.solnorix.android.model.SearchModel;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

import java.util.List;

public final class SearchModelAdapter extends BaseAdapter {
    Activity activity;
    List<SearchModel> models;

    public SearchModelAdapter(Activity activity, List<SearchModel> models) {
        this.activity = activity;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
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

            // Rows are inflated with the application context from WuliuQQApplication, not with the
            // stored activity.
            convertView = LayoutInflater.from(WuliuQQApplication.getAppContext()).inflate(R.layout.search_model_list_item, null);
            holder.startCityText = (TextView) convertView.findViewById(R.id.tvStartCity);
            holder.desCityText = (TextView) convertView.findViewById(R.id.tvDesCity);
            holder.deleteButton = (Button) convertView.findViewById(R.id.btnDelete);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchModel model = models.get(position);

        // Long.MAX_VALUE as the id selects the placeholder layout instead of a real template.
        if (model.getId() != Long.MAX_VALUE) {
            String fromCityStr = model.getStartCity();
            if (StringUtils.isNotBlank(fromCityStr)) {
                // The start text holds RegionCache's names for the stored region string, or is
                // cleared when that string is blank.
                holder.startCityText.setText(RegionCache.getRegionNamesText(fromCityStr));
            } else {
                holder.startCityText.setText("");
            }
            String toCityStr = model.getDesCity();
            // The destination falls back to "全国" when no region is stored or when RegionCache
            // returns blank text for it.
            if (StringUtils.isNotBlank(toCityStr)) {
                String toCity = RegionCache.getRegionNamesText(toCityStr);
                if (StringUtils.isNotBlank(toCity)) {
                    holder.desCityText.setText(toCity);
                } else {
                    holder.desCityText.setText("全国");
                }
            } else {
                holder.desCityText.setText("全国");
            }

            //事件
            holder.deleteButton.setOnClickListener(new SearchModelDeleteListener(this, model));
            // A recycled view may have been the placeholder row with these views set to GONE, so
            // real rows must make them visible again.
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.desCityText.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.imgArrow).setVisibility(View.VISIBLE);
        } else {
            holder.startCityText.setText("您暂时还未添加搜索模板");
            // Widens the start text so the longer placeholder notice fits on the row.
            holder.startCityText.setMaxEms(100);
            convertView.findViewById(R.id.imgArrow).setVisibility(View.GONE);
            holder.desCityText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    final class ViewHolder {
        TextView startCityText;
        TextView desCityText;
        Button deleteButton;
    }
}
