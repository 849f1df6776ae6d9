/*
 * Lists identity-check products. onCreate requests them with IdCardProductListTask and uses
 * ProductListLoadCallback, which empties the list on error. showProducts keeps only products whose
 * unit price is above zero, appends them and removes the loading footer. Tapping any row opens
 * BranchesListActivity.
 */
package com.solnorix.android.activity.idcheck;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.IdCardProductAdapter;
import com.solnorix.android.request.idcheck.IdCardProductListTask;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdCardProductListActivity extends BaseActivity {

    private ListView listView;
    private ViewSwitcher viewSwitcher;
    IdCardProductAdapter adapter;

    @Override
    protected final int getTitleResId() {
        return R.string.idCardProduct;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.idcard_product_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new IdCardProductAdapter(this, new ArrayList<IdCardProduct>());
        // Attaches ProductItemClickListener to listView before the product request is started.
        initListeners();
        new IdCardProductListTask(this)
                .setCallback(new ProductListLoadCallback(this, this))
                .execute(new RequestParams(new HashMap<String, Object>()));
        listView.setAdapter(adapter);
    }

    @Override
    protected final void initViews() {
        // 本页面隐藏“切换城市”按钮
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.idCardProductListView);
        listView.setScrollBarStyle(1);
        viewSwitcher = new ViewSwitcher(this);
        View bar = View.inflate(this, R.layout.loading_bar, null);
        viewSwitcher.addView(bar);
        listView.addFooterView(viewSwitcher);
        viewSwitcher.setClickable(false);
        viewSwitcher.showPrevious();
    }

    @Override
    protected final void initListeners() {
        listView.setOnItemClickListener(new ProductItemClickListener(this));
    }

    public final void showProducts(List<IdCardProduct> products) {
        // A null list returns at once and leaves the loading footer in place.
        if (products == null) {
            return;
        }
        List<IdCardProduct> processedProducts = new ArrayList<IdCardProduct>();
        for (IdCardProduct product : products) {
            // Example: prices 0, 12 and 5 keep two products; zero and negative prices are dropped.
            if (product.getUnitPrice() > 0) {
                processedProducts.add(product);
            }
        }
        adapter.appendItems(processedProducts);
        // The footer is emptied and removed on the first non-null result, so the loading bar is
        // shown only once.
        viewSwitcher.removeAllViews();
        listView.removeFooterView(viewSwitcher);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from the adapter when the screen returns to the front.
        adapter.notifyDataSetChanged();
    }

}
