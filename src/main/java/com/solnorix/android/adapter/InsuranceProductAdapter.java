/*
 * Shows IdCardProduct entries as list rows with name, unit price, check times and discount price.
 * The adapter keeps the list handed to its constructor and changes that same list in place.
 * replaceProducts clears and refills it and then refreshes the view, while addProducts only
 * appends, so after addProducts the caller must call notifyDataSetChanged before new rows appear.
 * getView recycles rows through a ViewHolder stored in the view tag.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.commons.bean.IdCardProduct;
import com.evlatia.common.R;

import java.math.BigDecimal;
import java.util.List;

public final class InsuranceProductAdapter extends BaseAdapter {
    private Context context;
    private List<IdCardProduct> products;

    public InsuranceProductAdapter(Context context, List<IdCardProduct> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Because the list is cleared and refilled rather than replaced, the list object the caller
     * passed to the constructor sees the same changes.
     */
    public void replaceProducts(List<IdCardProduct> products) {
        this.products.clear();
        this.products.addAll(products);
        this.notifyDataSetChanged();
    }

    public void addProducts(List<IdCardProduct> products) {
        // No notifyDataSetChanged here, so appended products stay hidden until the caller triggers
        // a refresh.
        this.products.addAll(products);
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int position) {
        return products == null ? null : products.get(position);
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

            convertView = LayoutInflater.from(context).inflate(R.layout.insurance_product_list_item, null);
            holder.checkTimesText = (TextView) convertView.findViewById(R.id.checkTimesTextView);
            holder.discountPriceText = (TextView) convertView.findViewById(R.id.discountPriceTextView);
            holder.productNameText = (TextView) convertView.findViewById(R.id.productNameTextView);
            holder.marketPriceText = (TextView) convertView.findViewById(R.id.marketPriceTextView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        IdCardProduct product = products.get(position);

        // Each number is shown as its String.valueOf text followed by a unit suffix: "元" for the
        // unit price, "万元" for check times.
        holder.marketPriceText.setText(String.valueOf(product.getUnitPrice()).concat("元"));
        holder.checkTimesText.setText(String.valueOf(product.getCheckTimes()).concat("万元"));
        // Discount prices below 100 get two extra spaces after "元", while 100 and above get none;
        // for example 80 gets "元" plus two spaces and 120 gets only "元".
        if (product.getDiscountPrice() < 100) {
            holder.discountPriceText.setText(String.valueOf(product.getDiscountPrice()).concat("元  "));
        } else {
            holder.discountPriceText.setText(String.valueOf(product.getDiscountPrice()).concat("元"));
        }

        float discount = product.getDiscountPrice() / product.getCheckTimes();
        BigDecimal b  = new BigDecimal(discount);

        holder.productNameText.setText(product.getName());

        return convertView;
    }

    static final class ViewHolder {
        private TextView checkTimesText;
        private TextView discountPriceText;
        private TextView productNameText;
        private TextView marketPriceText;
    }
}
