/*
 * Lists IdCardProduct offers, showing market price, check count, discount price, product name and
 * a per-check price rounded to one decimal. The list is the one passed to the constructor:
 * setItems clears and refills it in place and refreshes the view, while appendItems only adds to
 * it. getView reuses row views through a ProductViewHolder stored as the view tag.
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

/**
 * Adapter for IdCardProduct.
 *
 */
public final class IdCardProductAdapter extends BaseAdapter {

    private Context context;
    private List<IdCardProduct> items;

    public IdCardProductAdapter(Context context, List<IdCardProduct> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the caller's list
     * changes as well.
     */
    public final void setItems(List<IdCardProduct> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the new rows appear only after the caller calls notifyDataSetChanged or
     * setItems.
     */
    public final void appendItems(List<IdCardProduct> list) {
        items.addAll(list);
    }

    @Override
    public int getCount() {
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
        ProductViewHolder viewHolder;
        // Inflates and caches the row views only when no recycled row is given.
        if (convertView == null) {
            viewHolder = new ProductViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.idcard_product_list_item, null);

            viewHolder.marketPriceView = (TextView) convertView
                    .findViewById(R.id.marketPriceTextView);
            viewHolder.checkTimesView = (TextView) convertView
                    .findViewById(R.id.checkTimesTextView);
            viewHolder.unitPriceView = (TextView) convertView
                    .findViewById(R.id.offPriceTextView);
            viewHolder.discountPriceView = (TextView) convertView
                    .findViewById(R.id.discountPriceTextView);
            viewHolder.productNameView = (TextView) convertView
                    .findViewById(R.id.productNameTextView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        IdCardProduct product = items.get(position);
        // Each value is printed in the form String.valueOf gives it, followed by its unit
        // character.
        viewHolder.marketPriceView.setText(String.valueOf(product.getMarketPrice()).concat("元"));
        viewHolder.checkTimesView.setText(String.valueOf(product.getCheckTimes()).concat("次"));
        // Discount prices below 100 get two trailing spaces after the unit.
        if (product.getDiscountPrice() < 100) {
            viewHolder.discountPriceView.setText(String.valueOf(product.getDiscountPrice()).concat("元  "));
        } else {
            viewHolder.discountPriceView.setText(String.valueOf(product.getDiscountPrice()).concat("元"));
        }
        // 每次查询的单价，保留一位小数
        float unitPrice = product.getDiscountPrice() / product.getCheckTimes();
        // Rounding acts on the float's shortest decimal form, so a half such as 0.35f rounds
        // up to 0.4.
        double roundedUnitPrice = new BigDecimal(String.valueOf(unitPrice)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        // For example, 2.25 rounds to 2.3 and shows as 2.3元/次, while a whole price such as 7 shows
        // as 7.0元/次.
        viewHolder.unitPriceView.setText(String.valueOf(roundedUnitPrice).concat("元/次"));
        viewHolder.productNameView.setText(product.getProductName());
        return convertView;
    }

    static final class ProductViewHolder {
        private TextView marketPriceView;
        private TextView checkTimesView;
        private TextView unitPriceView;
        private TextView discountPriceView;
        private TextView productNameView;
    }
}
