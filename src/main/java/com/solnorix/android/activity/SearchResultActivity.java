/*
 * Shows companies that match a departure and a destination taken from the starting intent, fifteen
 * per page. loadPage sends the page number and the two ids through SearchResultCallback, and
 * showResults then refreshes the adapter and the list footer. The footer's switcher swaps between
 * a loading bar and a more button wired to NextPageClickListener.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.CompanyListAdapter;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
	
    /**
     * Child 0 is the loading bar and child 1 is the footer with the more button.
     */
    ViewSwitcher footerSwitcher;

    /**
     * 用户列表
     */
    ListView resultList;

    private Button moreButton;
    
    List<UserInfo2> results = new ArrayList<UserInfo2>();
     
    /**
     * 当前页数，作为查询条件
     */
    int pageNumber = 1;

    CompanyListAdapter adapter;
    
    private LinearLayout footerLayout;

    private Long departureId;
    
    private Long destinationId;
    
	private View loadingView;
    
	/**
	 * 
	 * 加载指定页面数据
	 */
	final void loadPage() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pn", pageNumber);
		// Page size 15, the same count that showResults compares against to spot the last page.
		params.put("ps", 15);
		params.put("depId", departureId);
		params.put("desId", destinationId);
		
		RequestParams requestParams = new RequestParams(params); 
		SearchResultCallback doFindMatchedItemLister = new SearchResultCallback(this, this);
		doFindMatchedItemLister.execute(requestParams);
	}
	
	@Override
	protected final void initViews() {
		resultList = (ListView)findViewById(R.id.cardResult);
		resultList.setScrollBarStyle(1);
		footerSwitcher = new ViewSwitcher(this);
		loadingView = View.inflate(this, R.layout.loading_bar, null);
		footerSwitcher.addView(loadingView);
		// The footer is added before setAdapter, as older ListView versions reject footers added
		// after the adapter.
		resultList.addFooterView(footerSwitcher);
		footerSwitcher.setClickable(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		footerLayout = (LinearLayout) inflater.inflate(R.layout.list_footer, null);
		moreButton = (Button) footerLayout.findViewById(R.id.button_more);
		footerSwitcher.addView(footerLayout);
		rightButton = (TextView) findViewById(R.id.switch_city_button);
		rightButton.setVisibility(View.INVISIBLE);
		adapter = new CompanyListAdapter(this, results);
		resultList.setAdapter(adapter);
	}
    
    /**
     * 在界面上依次显示结果列表
     */
    public final void showResults(List<UserInfo2> list) {
    	// Emptiness is judged on the adapter's whole data, not on this page: an empty first result
    	// hides the list and shows a toast.
    	if (adapter.getCompanies().size() == 0) {
            resultList.setVisibility(View.GONE);
            Toast.makeText(this, "没有数据", Toast.LENGTH_LONG).show();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Fewer than 15 items means the last page; for example, 9 results remove the footer so no
        // more button is offered.
        if (list.size() < 15) { 
        	// 移除已经到底的footerview
            resultList.removeFooterView(footerSwitcher);
        }
        footerLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // Switches from the loading bar back to the more button for the next request.
        footerSwitcher.setDisplayedChild(1);
    }
	@Override
	protected final void initListeners() {
		moreButton.setOnClickListener(new NextPageClickListener(this));
		resultList.setOnItemClickListener(new CardDetailsClickListener(this));
	}
	
	@Override
	protected final int getTitleResId() {
		return R.string.searchResult;
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.transportation_card_result;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra gives 0.
		departureId = intent.getLongExtra("departurePlace", 0);
		destinationId = intent.getLongExtra("destination", 0);
		
		// Relies on initViews having built footerSwitcher; moves from the loading bar to child 1
		// before the first page loads.
		footerSwitcher.showNext();
		loadPage();
	}
}
