/*
 * Shows the user's insurance records as a paged list with a footer for loading more. onCreate asks
 * InsuranceHistoryLoadTask for page pageNumber with 15 records per page, and appendItems adds each
 * returned page to the adapter. The footer is a ViewSwitcher that holds a load-more button and a
 * loading bar. A page with fewer than 15 records removes the footer, and an empty history swaps
 * the list for a prompt.
 */
package com.solnorix.android.activity.insurance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.InsuranceHistoryAdapter;
import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.model.ItemList;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 投保单历史记录界面
 */
public class InsuranceHistoryActivity extends BaseActivity {

    /** 显示当前用户的所有投保信息历史 */
    private ListView historyListView;

    /** 历史记录适配器 */
    private InsuranceHistoryAdapter adapter;

    /** 当前记录的最后一页 */
    int pageNumber = 1;

    /**
     * Switches the footer between loadMoreView and loadingBar, and is removed once the last page
     * arrives.
     */
    ViewSwitcher footerSwitcher;

    /** 点击该按钮将加载更多的投保信息 */
    private Button askForMoreButton;

    /** 加载更多 */
    LinearLayout loadMoreView;

    /** 等待即将到来的信息 */
    View loadingBar;

    /**
     * 将服务器端返回的投保记录追加到列表，不足一页时移除加载更多
     */
    public final void appendItems(ItemList list) {
        // Adds to the adapter's existing items, so earlier pages stay in the list.
        adapter.items.addAll(list.getItems());
        TextView prompt = (TextView) findViewById(R.id.prompt);
        // Checks the total after appending, so the prompt shows only when no page has returned any
        // records.
        if (adapter.items.size() == 0) {
            historyListView.setVisibility(View.GONE);
            prompt.setVisibility(View.VISIBLE);
        } else {
            prompt.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // A short page marks the end; for example, a page of 7 removes the footer so no more loads
        // can be asked for.
        if (list.getItems()
                .size() < 15) {
            historyListView.removeFooterView(footerSwitcher);
        }
        // Brings back the load-more button and hides the loading bar after each page, including
        // the last.
        loadMoreView.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews() {
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        historyListView = (ListView) findViewById(R.id.insuranceListView);
        historyListView.setScrollBarStyle(1);
        footerSwitcher = new ViewSwitcher(this);
        LayoutInflater inflater  = LayoutInflater.from(this);
        loadMoreView = (LinearLayout) inflater.inflate(R.layout.load_more_items, null);
        loadingBar = View.inflate(this, R.layout.loading_bar, null);
        askForMoreButton = (Button) loadMoreView.findViewById(R.id.ask_for_more);
        footerSwitcher.addView(loadMoreView);
        footerSwitcher.addView(loadingBar);
        // The footer has to be added before setAdapter in onCreate.
        historyListView.addFooterView(footerSwitcher);
        footerSwitcher.showPrevious();
    }

    @Override
    protected final void initListeners() {
        askForMoreButton.setOnClickListener(new LoadMoreClickListener(this));
        historyListView.setOnItemClickListener(new HistoryItemClickListener(this));

    }

    @Override
    protected final int getTitleResId() {
        return R.string.insuranceHistory;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.insurance_history_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new InsuranceHistoryAdapter(InsuranceHistoryActivity.this, new ArrayList<InsuranceItem>());
        final HashMap<String, Object> queryParams = new HashMap<String, Object>();
        // The page size of 15 must match the threshold in appendItems, or the end of the list is
        // detected wrongly.
        queryParams.put("pn", pageNumber);
        queryParams.put("ps", 15);
        InsuranceHistoryLoadTask demoLoadTask = new InsuranceHistoryLoadTask(this, InsuranceHistoryActivity.this);
        demoLoadTask.execute(new RequestParams[] {new RequestParams(queryParams)});
        historyListView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the rows whenever the screen comes back to the foreground.
        adapter.notifyDataSetChanged();
    }
}
