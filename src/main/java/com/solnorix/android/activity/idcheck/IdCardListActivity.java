/*
 * Shows the identity-check history one page at a time. onCreate requests page 1 with 15 items
 * through IdCardHistoryTask. showLoadedItems takes a loaded page, appends it to the adapter and
 * decides whether more can be loaded. The footer ViewSwitcher holds a load-more button and a
 * loading bar. LoadMoreClickListener raises pageNumber and requests the next page.
 */
package com.solnorix.android.activity.idcheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.IdCardAdapter;
import com.solnorix.android.request.idcheck.IdCardHistoryTask;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.IdCard;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdCardListActivity extends BaseActivity {

    IdCardAdapter adapter;
    LinearLayout loadMoreLayout;
    View loadingBar;
    /**
     * Page last requested, starting at 1; LoadMoreClickListener increments it before each further
     * request.
     */
    int pageNumber = 1;
    ViewSwitcher viewSwitcher;
    private Button loadMoreButton;
    private ListView listView;

    @Override
    protected final int getTitleResId() {
        return R.string.checkHistory;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.idcard_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new IdCardAdapter(this, new ArrayList());
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("pn", pageNumber);
        // Page size 15 matches the short-page test in showLoadedItems and the "ps" sent by
        // LoadMoreClickListener.
        params.put("ps", 15);
        new IdCardHistoryTask(this).execute(new RequestParams(params));
        listView.setAdapter(adapter);
    }

    @Override
    protected final void initViews() {
        // 本页面隐藏“切换城市”按钮
        findViewById(R.id.switch_city_button).setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.idCardListView);
        listView.setScrollBarStyle(1);
        viewSwitcher = new ViewSwitcher(this);
        loadMoreLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.load_more_items, null);
        loadingBar = View.inflate(this, R.layout.loading_bar, null);
        loadMoreButton = (Button) loadMoreLayout.findViewById(R.id.ask_for_more);
        viewSwitcher.addView(loadMoreLayout);
        viewSwitcher.addView(loadingBar);
        listView.addFooterView(viewSwitcher);
        viewSwitcher.showPrevious();
    }

    @Override
    protected final void initListeners() {
        listView.setOnItemClickListener(new IdCardItemClickListener(this));
        loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
    }

    public final void showLoadedItems(Object... args) {
        // args[0] must be a List of IdCard; it is appended to adapter.items and read again below
        // for its size.
        adapter.items.addAll((List<IdCard>) args[0]);

        TextView prompt = (TextView) findViewById(R.id.prompt);
        // Size 0 here means no page so far returned any item, so the list is hidden and the prompt
        // shown.
        if (adapter.items.size() == 0) {
            listView.setVisibility(View.GONE);
            prompt.setVisibility(View.VISIBLE);
        } else {
            prompt.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }

        // A page shorter than 15 is taken as the last one. For example, pages of 15, 15 and 7
        // remove the footer after the third. When the last page holds exactly 15, the footer stays
        // until a later page comes back shorter.
        if (((List<IdCard>) args[0]).size() < 15) {
            listView.removeFooterView(viewSwitcher);
        }
        // Sets the footer back to the load-more button after LoadMoreClickListener made the
        // loading bar visible.
        loadMoreLayout.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from the adapter's current items each time the screen returns to the
        // front.
        adapter.notifyDataSetChanged();
    }

}
