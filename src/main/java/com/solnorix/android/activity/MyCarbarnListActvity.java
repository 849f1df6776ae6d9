/*
 * Shows a paged vehicle list that the user can sort, filter and switch into a batch mode to select
 * rows for deletion or for an SMS. getTitleText reads the entry point, title and url from the
 * launching intent, and initViews relies on the carType it sets to decide which sort and filter
 * bars appear. Every request merges the list view's paging params, the current sort order and any
 * filter map returned by the filter screen, and results come back through onListLoaded. The
 * adapter shares the items list, so clearing or appending to it and then notifying the adapter is
 * how the screen updates.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.adapter.GarageVehicleListAdapter;
import com.solnorix.android.callback.ResultCallback;
import com.solnorix.android.model.EntryPoint;
import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.android.singleton.AppSingleton;
import com.solnorix.android.view.MarqueeTextView;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.ListenerHub;
import com.solnorix.commons.util.Validator;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.solnorix.swipemenulistview.PagingConfig;
import com.solnorix.swipemenulistview.SwipeMenuListView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCarbarnListActvity extends BaseActivity implements ResultCallback, ListenerHub.Listener {

	private View filterLayout;
	View sortLayout;
	View batchLayout;

	private CheckedTextView sortPlateNumber;
	private CheckedTextView sortLocationCity;
	private CheckedTextView sortLocationTime;

	private ImageView checkAllIcon;

	private MarqueeTextView filterContentView;
	private String title;
	String url;
	SwipeMenuListView listView;
	GarageVehicleListAdapter adapter;
	List<ExtendedRecord> items = new ArrayList<ExtendedRecord>();
	private EntryPoint carType;

	/**
	 * Set by enterBatchMode and exitBatchMode; it decides what back-press does and which label the
	 * more-operations popup shows.
	 */
	boolean batchMode = false;

	/**
	 * A null value means no "order" param is sent; initViews starts it at TIME.
	 */
	private SortOrder sortOrder = null;
	/**
	 * Holds the map returned by the filter screen; it is replaced as a whole and merged into every
	 * later request.
	 */
	private HashMap<String, Object> filterParams;
	// 请求时间戳
	long requestTime;

	void pullRefresh() {
		refreshList(false);
	}

	/**
	 * A first page clears the old rows before the new ones are appended, and any other page only
	 * appends. An empty or null page still reports a count of 0 to the list view.
	 */
	void onListLoaded(List<ExtendedRecord> list, boolean firstPage) {
		if (firstPage) {
			listView.stopRefresh();
			items.clear();
			adapter.notifyDataSetChanged();
		}
		if (list != null && list.size() > 0) {
			items.addAll(list);
			// 没有更多数据时关闭加载更多
			if (!listView.onLoadFinished(list.size(), firstPage)) {
				// The list view reports whether more pages may follow, and when it says no,
				// load-more is switched off.
				listView.setPullLoadEnable(false);
			}
		} else {
			listView.onLoadFinished(0, firstPage);
		}
		adapter.notifyDataSetChanged();
	}

	void loadMore() {
		listView.startLoadMore();
		requestList(false);
	}

	/**
	 * Paging is reset first, so the request that follows asks for the first page; needToScroll
	 * also shows the refresh indicator.
	 */
	private void refreshList(boolean needToScroll) {
		listView.resetPaging();
		if (needToScroll) {
			listView.startRefreshing();
		}
		requestList(true);
	}

	/**
	 * Filter entries go in last, so they override any paging or "order" key of the same name. For
	 * example, a PLATE_NUMBER sort sends order=1. The stamp is passed to the load task together
	 * with firstPage, and enterBatchMode also overwrites it.
	 */
	final void requestList(boolean firstPage) {
		// 设置分页参数
		HashMap<String, Object> params = listView.getPageParams(firstPage);
		if (sortOrder != null) {
			// 排序因子
			params.put("order", sortOrder.getValue());
		}
		// 设置服务器搜索参数
		if (filterParams != null && filterParams.size() > 0) {
			params.putAll(filterParams);
		}
		requestTime = System.currentTimeMillis();
		new CarbarnListLoadTask(this, this, requestTime, firstPage).execute(new RequestParams(params));
	}

	/**
	 * 批量删除
	 */
	private void confirmBatchDelete() {
		// Each checked id is followed by a comma, so ids 7 and 9 give "7,9,", and the trailing
		// comma is kept.
		StringBuffer vehicleIds = new StringBuffer();
		for (ExtendedRecord r : this.items) {
			if (r.checked) {
				vehicleIds.append(r.getRecordId() + ",");
			}
		}
		if (vehicleIds.length() == 0) {
			showToast(R.string.promt_no_select_car);
			return;
		}
		// The delete task runs only from the dialog's buttons and receives the id buffer built
		// above.
		DialogFactory.createDoubleButtonDialog(this,
				new TextRecord(getString(R.string.prompt), getString(R.string.route_line_delete),
						DialogConstants.DEFAULT_TYPE, getString(R.string.no), getString(R.string.yes)),
				new DeleteVehiclesTask(this, vehicleIds)).show();
	}

	/**
	 * The rows are emptied right away, so the old list disappears before the new first page
	 * arrives.
	 */
	void reloadFromStart() {
		items.clear();
		adapter.notifyDataSetChanged();
		refreshList(true);
	}

	/**
	 * The combined height of the title bar and filter bar is passed as the filter screen's top
	 * margin. Request code 100 must match the check in onActivityResult.
	 */
	private void openFilter() {
		Intent i = new Intent(MyCarbarnListActvity.this, MyGarageFilterActivity.class);
		int titleHeight = findViewById(R.id.title_layout).getMeasuredHeight();
		int filterHeight = filterLayout.getMeasuredHeight();
		if (carType == EntryPoint.LOCAL_CAR) {
			i.putExtra("key_need_identity", false);
		}
		i.putExtra("key_margin_top", titleHeight + filterHeight);
		startActivityForResult(i, 100);
	}

	/**
	 * Each checked record adds "vehicleId,driverInfo|" to one buffer and "vehicleId," to the
	 * other. Two checked records a and b become "a,x|b,y" and "a,b" once the trailing separators
	 * are cut.
	 */
	private void sendSms() {
		StringBuffer driverIds = new StringBuffer("");
		StringBuffer driverInfos = new StringBuffer("");
		for (ExtendedRecord r : this.items) {
			if (r.checked) {
				driverInfos.append(r.getVehicleId()).append(",").append(r.getDriverInfo()).append("|");
				driverIds.append(r.getVehicleId()).append(",");
			}
		}

		// This is non-blank whenever at least one row is checked, because separators are always
		// appended, so the cuts below always remove a real separator.
		if (StringUtils.isNotBlank(driverInfos.toString())) {
			driverIds.delete(driverIds.length() - 1, driverIds.length());
			driverInfos.delete(driverInfos.length() - 1, driverInfos.length());
			// The count comes from splitting the id list, so 16 or more selected vehicles get the
			// limit toast instead of opening the SMS screen.
			if (driverIds.toString().split(",").length > 15) {
				Toast.makeText(this, getString(R.string.promt_max_select_car, 15), Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, SendSmsActivity.class);
				intent.putExtra("driverInfo", driverInfos.toString());
				intent.putExtra("vehicleId", driverIds.toString());
				startActivity(intent);
			}

		} else {
			showToast(R.string.promt_no_select_car);
		}
	}

	/**
	 * Pull refresh and load-more are disabled so paging cannot add rows while rows are being
	 * selected.
	 */
	void enterBatchMode() {
		sortLayout.setVisibility(View.GONE);
		batchLayout.setVisibility(View.VISIBLE);
		batchMode = true;
		adapter.setSelectable(true);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		requestTime = System.currentTimeMillis();
	}

	final void exitBatchMode() {
		// The sort bar comes back only for the three entry points that show it in initViews; other
		// entry points keep it hidden.
		if (carType == EntryPoint.ALL_CAR || carType == EntryPoint.LOCAL_CAR || carType == EntryPoint.AROUND_CAR) {
			sortLayout.setVisibility(View.VISIBLE);
		}
		batchLayout.setVisibility(View.GONE);
		batchMode = false;
		adapter.setSelectable(false);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.act_my_carbarn_list;
	}

	@Override
	protected final int getTitleResId() {
		return 0;
	}

	@Override
	protected final String getTitleText() {
		// EntryPoint.valueOf throws if the extra is missing or is not a constant name. carType is
		// set here, before initViews reads it.
		final Intent intent = getIntent();
		this.carType = EntryPoint.valueOf(intent.getStringExtra("launch_type_key"));
		this.title = intent.getStringExtra("title_key");
		this.url = intent.getStringExtra("url_key");
		return title;
	}

	@Override
	protected final void initViews() {
		super.initViews();

		filterLayout = findViewById(R.id.filter_layout);
		sortLayout = findViewById(R.id.sort_layout);
		batchLayout = findViewById(R.id.batch_layout);
		filterContentView = (MarqueeTextView) findViewById(R.id.tv_filter_content);
		batchLayout.setVisibility(View.GONE);

		listView = (SwipeMenuListView) findViewById(R.id.listview);

		checkAllIcon = (ImageView) findViewById(R.id.check_all_icon);

		ViewClickListener listener = new ViewClickListener();

		sortPlateNumber = (CheckedTextView) findViewById(R.id.sort_plate_number);
		sortLocationCity = (CheckedTextView) findViewById(R.id.sort_location_city);
		sortLocationTime = (CheckedTextView) findViewById(R.id.sort_location_time);

		// Time order is the initial sort, and its button starts checked to match.
		sortLocationTime.setChecked(true);
		sortOrder = SortOrder.TIME;

		sortPlateNumber.setOnClickListener(listener);
		sortLocationCity.setOnClickListener(listener);
		sortLocationTime.setOnClickListener(listener);

		// init sort buttons
		if (carType == EntryPoint.LOCAL_CAR) {
			// 本地车辆
			sortPlateNumber.setVisibility(View.GONE);
			sortLayout.findViewById(R.id.sort_plate_number_divider).setVisibility(View.GONE);
		} else if (carType == EntryPoint.AROUND_CAR) {
			// 周边车辆
			sortLocationCity.setVisibility(View.GONE);
			sortLayout.findViewById(R.id.sort_location_city_divider).setVisibility(View.GONE);
		} else if (carType == EntryPoint.ALL_CAR) {
			// 全部车辆
		} else {
			// 其他入口，没有过滤器
			filterLayout.setVisibility(View.GONE);
			// Any other entry point gets neither a filter bar nor a sort bar.
			sortLayout.setVisibility(View.GONE);
		}

		//init right button
		rightButton.setOnClickListener(listener);
		rightButton.setText(R.string.more_operation);

		backButton.setOnClickListener(listener);

		findViewById(R.id.batch_del).setOnClickListener(listener);
		findViewById(R.id.send_sms_layout).setOnClickListener(listener);
		findViewById(R.id.check_all_layout).setOnClickListener(listener);

		findViewById(R.id.filter_btn).setOnClickListener(listener);

		// Pages hold 20 rows.
		listView.setPagingConfig(new PagingConfig(20));
		listView.setOnRefreshListener(new CarbarnRefreshListener(this));
		listView.setOnLoadMoreListener(new CarbarnLoadMoreListener(this));

		adapter = new GarageVehicleListAdapter(this, this.items, this);
		listView.setAdapter(adapter);
		// The first load passes firstPage false, so onListLoaded appends to the empty list and
		// does not call stopRefresh.
		requestList(false);
	}

	/**
	 * Each constant's value is what requestList sends as the "order" param.
	 */
	enum SortOrder {
		/**
		 * 按时间排序
		 */
		TIME(0),
		/**
		 * 按车牌号排序
		 */
		PLATE_NUMBER(1),
		/**
		 * 按车辆位置城市排序
		 */
		LOC_CITY(2);

		private int value;

		SortOrder(int value) {
			this.value = value;
		}

		public final int getValue() {
			return value;
		}
	}

	/**
	 * A sort button acts only when it is not already checked. It then becomes the only checked
	 * one, sets sortOrder and reloads from the first page.
	 */
	public final void onViewClicked(View v) {
		int viewId = v.getId();
		if (viewId == R.id.sort_plate_number) {
			if (!sortPlateNumber.isChecked()) {
				sortPlateNumber.setChecked(true);
				sortLocationCity.setChecked(false);
				sortLocationTime.setChecked(false);
				sortOrder = SortOrder.PLATE_NUMBER;
				reloadFromStart();
			}
		} else if (viewId == R.id.sort_location_city) {
			if (!sortLocationCity.isChecked()) {
				sortPlateNumber.setChecked(false);
				sortLocationCity.setChecked(true);
				sortLocationTime.setChecked(false);
				sortOrder = SortOrder.LOC_CITY;
				reloadFromStart();
			}
		} else if (viewId == R.id.sort_location_time) {
			if (!sortLocationTime.isChecked()) {
				sortPlateNumber.setChecked(false);
				sortLocationCity.setChecked(false);
				sortLocationTime.setChecked(true);
				sortOrder = SortOrder.TIME;
				reloadFromStart();
			}
		} else if (viewId == R.id.switch_city_button) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View popupView = inflater.inflate(R.layout.layout_more_operation_layout, null);
			final PopupWindow moreOperationPop = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, false);
			moreOperationPop.setBackgroundDrawable(new BitmapDrawable());
			moreOperationPop.setOutsideTouchable(true);
			moreOperationPop.setFocusable(true);
			TextView bulkOperationBtn = (TextView) popupView.findViewById(R.id.batch_operation);
			if (batchMode) {
				// 批量管理按钮
				bulkOperationBtn.setText(R.string.cancel_batch);
			} else {
				bulkOperationBtn.setText(R.string.batch_operation);
			}
			popupView.findViewById(R.id.batch_operation).setOnClickListener(
					new CarbarnPopupDismissListener(this, moreOperationPop));
			// 通话记录
			popupView.findViewById(R.id.call_records)
					.setOnClickListener(new CallRecordsPopupListener(this, moreOperationPop));
			// 短信记录
			popupView.findViewById(R.id.sms_records).setOnClickListener(
					new SmsRecordPopupListener(this, moreOperationPop));
			moreOperationPop.showAsDropDown(v);
		} else if (viewId == R.id.check_all_layout) {
			// The icon is toggled first, and every row then copies its new state.
			checkAllIcon.setSelected(!checkAllIcon.isSelected());
			for (ExtendedRecord item : this.items) {
				item.checked = checkAllIcon.isSelected();
			}
			this.adapter.notifyDataSetInvalidated();
		} else if (viewId == R.id.batch_del) {
			confirmBatchDelete();
		} else if (viewId == R.id.send_sms_layout) {
			sendSms();
		} else if (viewId == R.id.backButton) {
			finish();
		} else if (viewId == R.id.filter_btn) {
			// A tap opens the filter only if at least 500 ms have passed since the previous tap,
			// and every tap restamps the time. Taps at 0, 300 and 900 ms open at 0, are blocked at
			// 300, and open at 900. The first tap stamps the time and opens the filter, and the
			// check below then sees a near-zero delay and returns.
			if(v.getTag() == null){
				v.setTag(Long.valueOf(System.currentTimeMillis()));
				openFilter();
			}
			long delay = System.currentTimeMillis() - (Long) v.getTag();
			// 如果用户点击间隔大于500毫秒则放行
			if(delay < 500){
				v.setTag(Long.valueOf(System.currentTimeMillis()));
				return;
			}
			v.setTag(Long.valueOf(System.currentTimeMillis()));
			openFilter();
		}
	}

	@Override
	public final void onResult(boolean successful) {
		if (successful) {
			boolean flag = true;
			for (ExtendedRecord item : this.items) {
				if (!item.checked) {
					flag = false;
					break;
				}
			}
			checkAllIcon.setSelected(flag);
		} else {
			checkAllIcon.setSelected(false);
		}
	}

	@Override
	public final void onChanged() {
		refreshList(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == RESULT_OK && data.hasExtra("key_results")) {
			// 显示过滤条件，返回结果是HashMap<String, Object>
			HashMap<String, Object> map = (HashMap<String, Object>) data
					.getSerializableExtra("key_results");
			if (map == null || map.isEmpty()) {
				return;
			}
			StringBuffer sbr = new StringBuffer();
			String temp;
			if (map.containsKey("plateNumber")) {
				temp = String.valueOf(map.get("plateNumber"));
				// A plate text of two or more characters is shown as it is. A single Chinese
				// character is shown with a trailing "*", and any other single character with a
				// leading "*". An empty value still appends the two-space separator.
				if (temp.length() > 1) {
					temp = getString(R.string.filter_tip_plate_number, temp);
				} else if (temp.length() == 1) {
					if (Validator.isChinese(temp)) {
						// 汉字在前，后面补*
						temp = getString(R.string.filter_tip_plate_number, temp + "*");
					} else {
						// 否则前面补*
						temp = getString(R.string.filter_tip_plate_number, "*" + temp);
					}
				} else {
					temp = "";
				}
				sbr.append(temp).append("  ");
			}
			if (map.containsKey("distance")) {
				temp = getString(R.string.filter_tip_search_range, map.get("distance"));
				sbr.append(temp).append("  ");
			}
			if (map.containsKey("trailerAxleType")) {
				temp = getString(R.string.filter_tip_trailer_axle, map.get("trailerAxleType"));
				sbr.append(temp).append("  ");
			}
			if (map.containsKey("boxStructure")) {
				temp = getString(R.string.filter_tip_box_structure, map.get("boxStructure"));
				sbr.append(temp).append("  ");
			}
			// Exactly one of these three branches applies, depending on which length bounds are
			// present.
			if (map.containsKey("minVehicleLength") && !map.containsKey("maxVehicleLength")) {
				temp = getString(R.string.filter_tip_max_vehicle_length, map.get("minVehicleLength"));
				sbr.append(temp).append("  ");
			} else if (!map.containsKey("minVehicleLength") && map.containsKey("maxVehicleLength")) {
				temp = getString(R.string.filter_tip_min_vehicle_length, map.get("maxVehicleLength"));
				sbr.append(temp).append("  ");
			} else if (map.containsKey("minVehicleLength") && map.containsKey("maxVehicleLength")) {
				temp = getString(R.string.filter_tip_range_vehicle_length, map.get("minVehicleLength"),
						map.get("maxVehicleLength"));
				sbr.append(temp).append("  ");
			}
			if (map.containsKey("destinations")) {
				temp = getString(
						R.string.filter_tip_destinations,
						RegionCache.getRegionNames(String.valueOf(map.get("destinations"))));
				sbr.append(temp).append("  ");
			}
			filterContentView.setText(sbr.toString());
			// The map is stored as filterParams, and the reload below merges it into its request.
			this.filterParams = map;
			this.reloadFromStart();
		}
	}

	@Override
	public void onBackPressed() {
		// Back in batch mode only leaves batch mode and does not close the screen.
		if (this.batchMode) {
			this.exitBatchMode();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is registered here and removed in onDestroy, so onChanged can arrive for as
		// long as the activity exists.
		AppSingleton.getInstance().addListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppSingleton.getInstance().removeListener(this);
	}

	final class ViewClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {
			onViewClicked(v);
		}
	}
}
