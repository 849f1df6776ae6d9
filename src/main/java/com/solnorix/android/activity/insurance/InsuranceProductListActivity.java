/*
 * Lists insurance products in a ListView backed by InsuranceProductAdapter. onCreate builds an
 * empty adapter, starts InsuranceProductListLoader with an empty parameter map and an
 * InsuranceProductListLoadTask callback, then binds the adapter to the list. A loading footer
 * added in initViews stays at the bottom of the list until showProducts appends the loaded
 * products, drops the footer and refreshes the rows.
 */
package com.solnorix.android.activity.insurance;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.InsuranceProductAdapter;
import com.solnorix.android.insurance.download.InsuranceProductListLoader;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.IdCardProduct;
import com.solnorix.commons.control.task.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 保单产品列表页面
 */
public class InsuranceProductListActivity extends BaseActivity{
	
	/**产品列表*/
	InsuranceProductAdapter adapter;
	
	/**产品列表*/
	private ListView productListView;	
	/**翻页显示器*/
	private ViewSwitcher loadingSwitcher;
	
	/**
	 * 显示产品
	 */
	public final void showProducts(List<IdCardProduct> products){
		// New products are appended to those already held by the adapter, not swapped in.
		adapter.addProducts(products);
		
		// 移除翻页显示器
		loadingSwitcher.removeAllViews();
		// Once removed, this activity does not add the loading footer again.
		productListView.removeFooterView(loadingSwitcher);
		//更新列表
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected final void initViews() {
		// 没有切换城市按钮
		this.findViewById(com.evlatia.common.R.id.switch_city_button).setVisibility(View.GONE);
		// 产品列表
		this.productListView = (ListView)this.findViewById(com.evlatia.common.R.id.idCardProductListView);
		this.productListView.setScrollBarStyle(1);
		// 生成并绑定底部翻页显示器
		this.loadingSwitcher = new ViewSwitcher(this);
		final View loadingView = View.inflate(this, com.evlatia.common.R.layout.loading_bar, null);
		this.loadingSwitcher.addView(loadingView);
		// The footer is added here, before onCreate calls setAdapter; older Android versions
		// accept addFooterView only before an adapter is set.
		this.productListView.addFooterView(this.loadingSwitcher);
		// 上拉提示设为不可点击
		this.loadingSwitcher.setClickable(false);
		// 显示上拉提示
		this.loadingSwitcher.showPrevious();
	}

	@Override
	protected final void initListeners() {
		// 产品列表项响应
		this.productListView.setOnItemClickListener(new ProductItemClickListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return com.evlatia.common.R.string.insuranceProduct;
	}

	@Override
	protected final int getLayoutResId() {
		return com.evlatia.common.R.layout.product_list;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is created before the loader starts, so showProducts has a list to append to
		// whenever results arrive.
		adapter = new InsuranceProductAdapter(this, new ArrayList<IdCardProduct>());
		//绑定事件
		this.initListeners();
		//加载产品
    	new InsuranceProductListLoader(this).setCallback(
    			new InsuranceProductListLoadTask(this, this)).
    			execute(new RequestParams(new HashMap<String, Object>()));
		
		//绑定列表		
		this.productListView.setAdapter(adapter);

	}
	
	protected void onResume() {
		super.onResume();
		// Refreshes the rows each time the page comes back into view.
		adapter.notifyDataSetChanged();
	}
}
