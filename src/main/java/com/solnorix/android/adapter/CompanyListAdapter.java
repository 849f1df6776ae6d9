/*
 * Fills a list view with company rows built from UserInfo2 records. getView reuses a row's
 * ViewHolder from its tag, then writes the name, a route string built from region ids through
 * RegionCache, the address, the contact, and a combined phone line. setCompanies refills the
 * adapter's own list and asks the view to redraw.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

import java.util.List;

public final class CompanyListAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo2> companies;

    public CompanyListAdapter(Context context, List<UserInfo2> companies) {
        this.context = context;
        this.companies = companies;
    }

    /**
     * @return the companies
     */
    public final List<UserInfo2> getCompanies() {
        return companies;
    }

    /**
     * @param companies the companies to set
     */
    public final void setCompanies(List<UserInfo2> companies) {
        // Skipped when the same list is passed, because clearing it first would empty the source
        // and addAll would then copy nothing. Otherwise the contents are copied into the current
        // list, which must not be null, so references obtained from getCompanies still see the new
        // rows.
        if (this.companies != companies) {
            this.companies.clear();
            this.companies.addAll(companies);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows, and getItem then returns null.
        return (companies == null) ? 0 : companies.size();
    }

    @Override
    public final Object getItem(int position) {
        return (companies == null) ? null : companies.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh row inflates the layout and looks up its child views. A recycled row brings
        // back the holder stored in its tag here.
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.cardresult_list_item, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.company_name);
            holder.specialLineView = (TextView) convertView.findViewById(R.id.company_special_line);
            holder.addressView = (TextView) convertView.findViewById(R.id.company_address);
            holder.contactorView = (TextView) convertView.findViewById(R.id.company_item_contactor);
            holder.telView = (TextView) convertView.findViewById(R.id.company_item_tel1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserInfo2 company = companies.get(position);

        holder.nameView.setText(company.getCompanyName());
        List<Long> fromIds = company.getFromRegionIds();
        List<Long> toIds = company.getToRegionIds();
        // The route is the path of the first to-region only, then ⇔, then every from-region path
        // each followed by a comma. To-ids [5] and from-ids [1, 2] give path5⇔path1,path2, with
        // the trailing comma kept. An empty to-list drops the prefix.
        StringBuilder route = new StringBuilder();
        if(toIds.size() != 0) {
            route.append(RegionCache.getRegionPath(toIds.get(0)));
            route.append("⇔");
        }
        for(int i = 0; i < fromIds.size(); i ++) {
            route.append(RegionCache.getRegionPath(fromIds.get(i)));
            route.append(",");
        }
        holder.specialLineView.setText(route);

        holder.addressView.setText(company.getAddress());
        holder.contactorView.setText(company.getContactor());

        // Telephone and mobile are each added only when StringUtils.isNotBlank accepts them, with three spaces
        // after the telephone.
        StringBuilder buffer = new StringBuilder();
        if(StringUtils.isNotBlank(company.getTelephone())) {
            buffer.append( company.getTelephone()).append("   ");
        }

        if(StringUtils.isNotBlank(company.getMobile())) {
            buffer.append(company.getMobile());
        }

        holder.telView.setText(buffer);

        return convertView;
    }

    static final class ViewHolder {
        private TextView nameView;
        private TextView specialLineView;
        private TextView addressView;
        private TextView contactorView;
        private TextView telView;
    }
}
