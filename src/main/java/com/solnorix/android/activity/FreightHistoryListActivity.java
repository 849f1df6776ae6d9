/*
 * Lists freight history messages fifteen at a time and supports selecting rows for the republish,
 * close and delete buttons. onCreate builds the adapter, wires listeners, resets the static flags
 * and starts the first BeforeMessageTask. showLoadedMessages appends each returned batch and
 * decides whether the "more" footer stays. Selection lives in showCheckBoxes and the adapter's
 * checkedIds, checkedStates and activeStates, which exitEditMode clears together, and
 * buildSelectedIdsParams turns checkedIds into the "mids" parameter. The flags and several buttons
 * are static, so they are shared across instances of this activity.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.FreightHistoryAdapter;
import com.solnorix.android.request.BeforeMessageTask;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FreightHistoryListActivity extends BaseActivity {

	/**
	 * Static, so other classes can read it without an instance; onCreate and exitEditMode reset it
	 * to false.
	 */
	public static boolean showCheckBoxes;
	LinearLayout footerLayout;
	FreightHistoryAdapter listAdapter;
	ListView listView;

	public static boolean clearChecks;
	TextView cancelButton;
	TextView noDataText;

	View loadingBar;
	ViewSwitcher footerSwitcher;
	private Button moreButton;
	/**
	 * Static references to views in the layout; initViews reassigns them, so they point at the
	 * most recently created instance.
	 */
	public static CheckBox selectAllCheckBox;
	public static Button republishButton;
	public static Button closeButton;
	public static Button deleteButton;
	Handler handler;
	/**
	 * Read by the back key: when true, back starts FreightHistoryExitRunnable on a new thread
	 * instead of calling finish. onCreate resets it to false.
	 */
	boolean exitRequested;

	static void exitEditMode(FreightHistoryListActivity activity) {
		showCheckBoxes = false;
		activity.findViewById(R.id.buttonLayout).setVisibility(View.GONE);
		activity.findViewById(R.id.select_all_layout).setVisibility(View.GONE);
		// All three adapter collections are cleared and the list is redrawn, so no row keeps a
		// check or state after leaving edit mode.
		activity.listAdapter.checkedIds.clear();
		activity.listAdapter.checkedStates.clear();
		activity.listAdapter.activeStates.clear();
		activity.listAdapter.notifyDataSetChanged();
		activity.rightButton.setVisibility(View.VISIBLE);
		activity.cancelButton.setVisibility(View.GONE);
	}

	static void showLoadedMessages(FreightHistoryListActivity activity, List list) {
		activity.listAdapter.appendFreights(list);
		// Tests the adapter's total after appending, so an empty later batch keeps the earlier
		// rows visible. The no-data text appears only when nothing has loaded at all.
		if (activity.listAdapter.getFreights().size() == 0) {
			activity.listView.setVisibility(View.GONE);
			activity.noDataText.setVisibility(View.VISIBLE);
		} else {
			activity.listAdapter.notifyDataSetChanged();
		}
		// 不足一页时不再显示"更多"
		if (list.size() < 15) {
			activity.listView.removeFooterView(activity.footerSwitcher);
		} else if (activity.listView.getFooterViewsCount() == 0) {
			// Reached for a batch of 15 or more. The footer is re-added only if an earlier short
			// batch removed it, so it is never attached twice.
			activity.listView.addFooterView(activity.footerSwitcher);
		}
		// Hides the loading bar and shows the footer layout holding the more button, which ends
		// the loading state.
		activity.footerLayout.setVisibility(View.VISIBLE);
		activity.loadingBar.setVisibility(View.GONE);
	}

	static RequestParams buildSelectedIdsParams(FreightHistoryListActivity activity) {
		StringBuffer ids = new StringBuffer();
		HashSet<Long> selectedIds = activity.listAdapter.checkedIds;
		for (Long id : selectedIds.toArray(new Long[selectedIds.size()])) {
			ids.append(",").append(id);
		}
		// The loop builds a leading-comma string, and this drops the first character. E.g. ids 5
		// and 9 give ",5,9" and then "5,9". An empty set gives "" because delete clamps to the
		// buffer length. The id order follows HashSet iteration, so it is not fixed.
		ids.delete(0, 1);
		Map<String, Object> params = new HashMap<String, Object>();
		// The StringBuffer itself, not a String, is stored under "mids".
		params.put("mids", ids);
		return new RequestParams(params);
	}

	@Override
	protected final void initListeners() {
		cancelButton.setOnClickListener(new ExitSelectModeClickListener(this));
		rightButton.setOnClickListener(new EnterSelectModeClickListener(this));
		listView.setOnItemClickListener(new FreightHistoryItemClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		moreButton.setOnClickListener(new LoadMoreClickListener(this));
		selectAllCheckBox.setOnClickListener(new SelectAllClickListener(this));
		closeButton.setOnClickListener(new FreightHistoryClearClickListener(this));
		republishButton.setOnClickListener(new RepublishClickListener(this));
		deleteButton.setOnClickListener(new DeleteFreightClickListener(this));
	}

	@Override
	protected final void initViews() {
		noDataText = (TextView) findViewById(R.id.noData);
		cancelButton = (TextView) findViewById(R.id.cancelButton);

		rightButton = (TextView) findViewById(R.id.switch_city_button);
		rightButton.setText(R.string.edit);
		rightButton.setBackgroundResource(R.drawable.wb_btn);
		rightButton.setPadding(15, 0, 15, 2);
		cancelButton.setPadding(15, 0, 15, 2);

		selectAllCheckBox = (CheckBox) findViewById(R.id.select_all);
		listView = (ListView) findViewById(R.id.freightListView);
		listView.setScrollBarStyle(1);

		// Child 0 of the switcher is the loading bar and child 1, added below, is the footer
		// layout with the more button. showNext alternates between them.
		footerSwitcher = new ViewSwitcher(this);
		loadingBar = View.inflate(this, R.layout.loading_bar, null);
		footerSwitcher.addView(loadingBar);
		listView.addFooterView(footerSwitcher);
		footerSwitcher.setClickable(false);

		footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_footer, null);
		moreButton = (Button) footerLayout.findViewById(R.id.button_more);

		footerSwitcher.addView(footerLayout);

		republishButton = (Button) findViewById(R.id.resendButton);
		deleteButton = (Button) findViewById(R.id.deleteButton);
		closeButton = (Button) findViewById(R.id.closeButton);
	}

	@Override
	protected final int getTitleResId() {
		return R.string.freightHistory;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.freight_history;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initListeners dereferences views assigned in initViews, so those views must already be
		// set at this point.
		listAdapter = new FreightHistoryAdapter(this, new ArrayList<>());
		initListeners();
		showCheckBoxes = false;
		exitRequested = false;
		clearChecks = false;

		loadFirstPage();

		// loadFirstPage already advanced the switcher once. With two children, this second
		// showNext wraps back to child 0, so the loading bar shows while the first request runs.
		footerSwitcher.showNext();
		listView.setAdapter(listAdapter);
		handler = new FreightHistoryHandler(this);
	}

	final void loadFirstPage() {
		footerSwitcher.showNext();
		Map<String, Object> params = new HashMap<String, Object>();
		// Sends Long.MAX_VALUE under "l" and 15 under "fs". That 15 is also the threshold
		// showLoadedMessages uses to judge whether a full batch came back.
		params.put("l", Long.MAX_VALUE);
		params.put("fs", 15);
		RequestParams qParams = new RequestParams(params);
		new BeforeMessageTask(this).setCallback(new FreightHistoryLoadCallback(this, this)).execute(qParams);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean consume;

		// Other keys and repeated back events go to the default handling; only a first,
		// non-repeated back press is consumed here.
		if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
			consume = super.onKeyDown(keyCode, event);
		} else {
			if (exitRequested) {
				new Thread(new FreightHistoryExitRunnable(this)).start();
			} else {
				finish();
			}
			consume = true;
		}

		return consume;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the rows each time the activity resumes, so adapter data changed while it was
		// paused is shown.
		listAdapter.notifyDataSetChanged();
	}
}
