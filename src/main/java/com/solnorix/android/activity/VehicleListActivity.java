/*
 * Shows the user's vehicles in two swipe-menu lists, one for vehicles with location opened and one
 * for those without, with filterMode choosing which is visible. Each list has its own record list,
 * checked-index map, selected map and adapter, plus a ViewSwitcher footer that flips between a
 * loading bar and a more button. When the static refreshNeeded flag is set, onResume starts
 * RemainingCountTask, then resetList clears both lists and requests page 1 through loadPage, and
 * clearSelection resets the checks. Edit mode, toggled by toggleEditMode, disables swiping and
 * shows the select tip until it is turned off or cleared.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.solnorix.android.adapter.LocatableVehicleListAdapter;
import com.solnorix.android.model.Record;
import com.solnorix.android.view.FloatingControlView;
import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.control.error.BackKeyHandler;
import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.commons.widget.SwipeMenuListView;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆列表
 */
public class VehicleListActivity extends BaseActivity implements SwipeMenuListView.PullEventListener {
	/**
	 * Static, so it is shared by every instance. Starting as true makes the first onResume load
	 * data, and requestRefresh sets it again for the next resume.
	 */
	public static boolean refreshNeeded = true;
	SwipeMenuListView openedList,unopenedList;
	LocatableVehicleListAdapter openedAdapter,unopenedAdapter;
	FloatingControlView floatingControl;
	RelativeLayout selectTipLayout;
	ImageView introduceImage;
	/**
	 * filterMode 1 shows the located (opened) list and 2 the unopened one. Zero or less hides the
	 * opened list and loads nothing.
	 */
	int filterMode = 1,pageNumber;
	boolean firstPage = true;
	List<Record> openedVehicles = new ArrayList<Record>(),unopenedVehicles = new ArrayList<Record>();
	/** 已开定位车辆、未开定位车辆被选中元素{索引，值} */
	Map<Integer, Boolean> openedChecked = new HashMap<Integer, Boolean>(),unopenedChecked = new HashMap<Integer, Boolean>();
	/** 已开定位车辆、未开定位车辆被选中的车辆 */
	Map<Integer,Record> openedSelected = new HashMap<Integer, Record>(),unopenedSelected = new HashMap<Integer, Record>();
	private AsyncTask loadTask;
	CheckBox selectAllCheck;
	private TextView addVehicleText;
	ViewSwitcher openedFooter,unopenedFooter;
	Button openedMoreButton,unopenedMoreButton;
	TextView noDataText;
	/** 剩余定位次数, filled by RemainingCountTask */
	TextView remainingCountText;
	public boolean normalMode = true;
	public boolean editMode = false;
	/** 模式切换RadioGroup */
	private RadioGroup modeRadioGroup;

	/**
	 * One callback instance is given to both adapters in initListeners.
	 */
	LocatableVehicleListAdapter.Callback callback = new VehicleListRefreshCallback(this);

	/** 90dp对应的像素宽度 */
	static int getSwipeMenuWidth(VehicleListActivity activity) {
		// Converts 90dp to pixels using the display density and truncates the result; at density
		// 2.0 this is 180.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0F, activity.getResources().getDisplayMetrics());
	}

	final void loadVehicles(){
		// Only starts RemainingCountTask with empty params; the list pages themselves are
		// requested by resetList and loadPage.
		new RemainingCountTask(this,this).execute(new RequestParams(new HashMap<String,Object>()));
	}
	private void bindSwipeMenu(String operation,SwipeMenuListView list) {
		// The operation text is passed to SlideMenuCreator to build that list's swipe menu.
		list.setMenuCallback(new SlideMenuCreator(this,operation));
	}
	/** 重置列表 */
	final void resetList(){
		openedVehicles.clear();
		openedAdapter.notifyDataSetChanged();
		unopenedVehicles.clear();
		unopenedAdapter.notifyDataSetChanged();

		// A footer is added back only when its list has none, so a list never carries two.
		if (openedList.getFooterViewsCount() == 0) {
			openedList.addFooterView(openedFooter);
		}
		if (unopenedList.getFooterViewsCount() == 0) {
			unopenedList.addFooterView(unopenedFooter);
		}

		// pageNumber and firstPage are reset and a page is requested for any positive mode. Only
		// modes 1 and 2 switch list visibility and add a list-type key in loadPage.
		if (filterMode > 0) {
			if (filterMode == 1) {
				openedList.setVisibility(View.VISIBLE);
				unopenedList.setVisibility(View.GONE);
			} else if (filterMode == 2) {
				unopenedList.setVisibility(View.VISIBLE);
				openedList.setVisibility(View.GONE);
			}
			pageNumber = 1;
			firstPage = true;
			loadPage();
		} else {
			openedList.setVisibility(View.GONE);
		}
	}
	/**
	 * Example: filterMode 2 and pageNumber 1 send {pn=1, ps=10, unopened=""}; only the key's
	 * presence marks the list type. If the footer currently shows the more-button layout, showNext
	 * flips its two children to the loading bar while the request runs.
	 */
	final void loadPage() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pn", pageNumber);
		params.put("ps", 10);
		if (filterMode == 1) {
			params.put("opened", "");
			if (openedFooterLayout == openedFooter.getCurrentView()) {
				openedFooter.showNext();
			}
		}
		if (filterMode == 2) {
			params.put("unopened", "");
			if (unopenedFooterLayout == unopenedFooter.getCurrentView()) {
				unopenedFooter.showNext();
			}
		}
		// The task is kept so cancelLoading can stop it.
		loadTask = new VehicleListPageTask(this,this).execute(new RequestParams(params));
	}
	final void cancelLoading(){
		// Only a task that is still running is cancelled, with thread interruption allowed.
		if(loadTask!=null && loadTask.getStatus()==AsyncTask.Status.RUNNING){
			loadTask.cancel(true);
		}
	}
		@Override
		public final void onRefresh() {}

		@Override
		public final void onLoadMore() {
			// VehicleListPageTask has already advanced pageNumber to the next page.
			loadPage();
		}
	private LinearLayout openedFooterLayout,unopenedFooterLayout;
	private View openedLoading,unopenedLoading;
	private Button smsButton,deleteButton,locationButton;

	/** 清空勾选车辆列表 */
	final void clearSelection(){
		editMode = false;
		normalMode = true;
		openedList.setSwipeEnabled(true);
		unopenedList.setSwipeEnabled(true);
		selectAllCheck.setChecked(false);
		selectTipLayout.setVisibility(View.GONE);
		// Checked flags are overwritten with false for each adapter position instead of being
		// removed; e.g. 3 rows give {0=false, 1=false, 2=false}.
		int vehicleCount = openedAdapter.getCount();
		// 重置选择车辆动作
		for (int index = 0; index < vehicleCount; index++) {
			openedChecked.put(index, false);
		}
		openedSelected.clear();
		vehicleCount = unopenedAdapter.getCount();
		// 重置选择车辆动作
		for (int index = 0; index < vehicleCount; index++) {
			unopenedChecked.put(index, false);
		}
		unopenedSelected.clear();
	}

		@Override
		protected final void initViews() {
			super.initViews();
			introduceImage = (ImageView) findViewById(R.id.comintroduce);
			// The intro image shows while the introduced preference is false, which is also its
			// default.
			if(!AppPreferences.getBoolean2("introduced", false))
				introduceImage.setVisibility(View.VISIBLE);
			addVehicleText = (TextView)findViewById(R.id.addVehicle);
			noDataText = (TextView) findViewById(R.id.tvNoData);
			remainingCountText = (TextView) findViewById(R.id.tvRemainingCount);
			addVehicleText.setVisibility(View.VISIBLE);
			smsButton = (Button) findViewById(R.id.btnSMS);
			deleteButton = (Button) findViewById(R.id.btnDelete);
			locationButton =  (Button) findViewById(R.id.location);
			selectAllCheck = (CheckBox) findViewById(R.id.cbSelectAll);
			selectTipLayout = (RelativeLayout) findViewById(R.id.llTip);
			rightButton.setVisibility(View.GONE);
			backButton.setVisibility(View.GONE);
			openedList = (SwipeMenuListView) findViewById(R.id.opened_vehicle_list);
			unopenedList = (SwipeMenuListView) findViewById(R.id.unopen_vehicle_list);
			// Footer children are added loading bar first and layout second. For the opened list,
			// showNext leaves the more button showing, while the unopened footer starts on its
			// loading bar.
			openedFooter = new ViewSwitcher(this);
			openedLoading = View.inflate(this, R.layout.loading_bar, null);
			openedFooter.addView(openedLoading);
			openedList.addFooterView(openedFooter);
			openedList.disableHeader();
			unopenedList.disableHeader();
			openedFooter.setClickable(false);
			openedFooterLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.list_footer, null);
			openedMoreButton = (Button)openedFooterLayout.findViewById(R.id.button_more);
			openedFooter.addView(openedFooterLayout);
			openedFooter.showNext();
			unopenedFooter = new ViewSwitcher(this);
			unopenedLoading = View.inflate(this, R.layout.loading_bar, null);
			unopenedFooterLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.list_footer, null);
			unopenedMoreButton = (Button)unopenedFooterLayout.findViewById(R.id.button_more);
			unopenedFooter.addView(unopenedLoading);
			unopenedFooter.addView(unopenedFooterLayout);
			unopenedList.addFooterView(unopenedFooter);
			unopenedFooter.setClickable(false);
			modeRadioGroup = (RadioGroup)findViewById(R.id.radiogroup);

			//点击已开定位时的车辆列表数据
			openedAdapter = new LocatableVehicleListAdapter(this,openedList,this,openedVehicles, openedChecked,openedSelected,selectAllCheck);
			//点击未开定位时的车辆列表数据
			unopenedAdapter = new LocatableVehicleListAdapter(this,unopenedList,this,unopenedVehicles, unopenedChecked,unopenedSelected,selectAllCheck);
			// Both adapters share the one select-all checkbox but get their own data, checked and
			// selected collections, which this activity clears and resets directly.
			openedList.setAdapter(openedAdapter);
			unopenedList.setAdapter(unopenedAdapter);

			floatingControl = new FloatingControlView(this);
			floatingControl.show();

			bindSwipeMenu("立即定位", openedList);
			bindSwipeMenu("开通定位", unopenedList);
			openedList.setHeaderVisible(false);
			unopenedList.setHeaderVisible(false);
		}
		@Override
		protected final void initListeners() {
			super.initListeners();
			introduceImage.setOnClickListener(new DismissIntroClickListener(this));
			openedLoading.setOnClickListener(new NoOpClickListener(this));
			smsButton.setOnClickListener(new VehicleListSendSmsClickListener(this));
			openedList.setOnItemClickListener(new VehicleItemClickListener(this));
			modeRadioGroup.setOnCheckedChangeListener(new VehicleFilterCheckedListener(this));
			addVehicleText.setOnClickListener(new VehicleListAddVehicleClickListener(this));
			openedMoreButton.setOnClickListener(new VehicleListRefreshClickListener(this));
			unopenedMoreButton.setOnClickListener(new VehicleListRetryClickListener(this));
			openedAdapter.setCallback(callback);
			unopenedAdapter.setCallback(callback);
			selectAllCheck.setOnCheckedChangeListener(new CheckAllChangeListener(this));
			deleteButton.setOnClickListener(new DeleteClickListener(this));
			locationButton.setOnClickListener(new VehicleDetailRequestClickListener(this));
		}
		@Override
		protected final int getTitleResId() {
			return R.string.vehicleLocation;
		}
		@Override
		protected final int getLayoutResId() {
			return R.layout.vehicle_list;
		}
	/**
		 * 切换编辑模式
		 */
	public final void toggleEditMode()
	{
		// Entering edit mode shows the select tip and turns swiping off. Leaving it repeats
		// clearSelection's resets except for the select-all checkbox. Both adapters are redrawn
		// either way.
		if(!editMode)
		{
			//切换到编辑模式
			editMode = true;
			selectTipLayout.setVisibility(View.VISIBLE);
			openedList.setSwipeEnabled(false);
			unopenedList.setSwipeEnabled(false);
			normalMode = false;
		}
		else
		{
			editMode = false;
			normalMode = true;
			selectTipLayout.setVisibility(View.GONE);
			openedList.setSwipeEnabled(true);
			unopenedList.setSwipeEnabled(true);
			int vehicleCount = openedAdapter.getCount();
			// 重置选择车辆动作
			for (int index = 0; index < vehicleCount; index++) {
				openedChecked.put(index, false);
			}
			openedSelected.clear();
			// 重置选择车辆动作
			vehicleCount = unopenedAdapter.getCount();
			for (int index = 0; index < vehicleCount; index++) {
				unopenedChecked.put(index, false);
			}
			unopenedSelected.clear();
		}
		openedAdapter.notifyDataSetChanged();
		unopenedAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return reloads the lists, shows the floating control again and clears
		// any selection; any other result leaves the screen as it was.
		if(resultCode==RESULT_OK){
			resetList();
			floatingControl.show();
			clearSelection();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BackKeyHandler goes first; when it reports the event handled, the default key handling
		// is skipped.
		return
			new BackKeyHandler(this).handleKeyEvent(event)
			||super.onKeyDown(keyCode, event);
	}

	@Override
		protected void onPause() {
			super.onPause();
			// Stops an in-flight page load and hides the floating control, which onResume shows
			// again.
			cancelLoading();
			floatingControl.hide();
		}
		@Override
		protected void onResume() {
			super.onResume();
			if(refreshNeeded){
				// The flag is cleared before loading, so later resumes keep the current lists
				// until requestRefresh is called.
				refreshNeeded = false;
				loadVehicles();
				resetList();
				clearSelection();
			}
			floatingControl.show();
			normalMode = true;
		}
	public static void requestRefresh(){
		refreshNeeded = true;
	}
}
