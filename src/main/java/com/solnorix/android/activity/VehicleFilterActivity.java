/*
 * Builds and restores a vehicle search filter screen. onCreate finds the spinners, range edits,
 * region selectors and the structure-type dialogs, and attaches listener objects that each receive
 * this activity. Its last step is loadSavedFilter, which repopulates the widgets from the
 * VehicleDetail held in AppState. Chosen destination cities are kept twice: as inflated views in
 * destinationLayout and as view-to-region-id entries in destinationCities. isRangeValid is a
 * static check that takes the activity and compares the four length and load edits, showing a
 * toast for the first pair that fails.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.android.adapter.StructureTypeAdapter;
import com.solnorix.android.state.AppState;
import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.view.FixGridLayout;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Logger;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class VehicleFilterActivity extends SwipeBackActivity {
	/**
	 * Maps each destination-city view inflated in loadSavedFilter to its region id. Duplicate
	 * detection uses containsValue on this map, and entries are only put while it holds fewer than
	 * five.
	 */
	Map<View, Long> destinationCities;
	FixGridLayout destinationLayout;
	HashMap<String,Object> filterParams;
	RadioButton myLocationRadio,changeCityRadio;
	RegionSelector expectRegionSelector;
	private TextView cancelText;
	/* 车型dialog相关 */
	protected Dialog boxDialog;
	/**
	 * Second dialog built from the same vehicle_type layout. Only its tip text is set in onCreate;
	 * no adapter or OK button is wired to it there.
	 */
	protected Dialog axleDialog;
	protected Button okButton;
	protected GridView gridView;
	protected TextView tipView;
	protected TextView axleTipView;
	protected TextView locateAddressView;

	private Button closeButton;
	private Button resetButton;
	Button vehicleTypeButton;
	EditText lengthSmallerEdit, lengthBiggerEdit, loadSmallerEdit, loadBiggerEdit;
	RegionSelector changeCityRegionSelector;
	private Button searchButton;
	StructureTypeAdapter vehicleAdapter;

	private ArrayAdapter<String> searchRangeAdapter,regionAdapter,letterAdapter;
	Spinner searchRangeSpinner,letterSpinner,regionSpinner;
	String[] regionNames = null;
	String[] letterNames = null;
	String[] searchRangeNames = null;
	String plateFilter = "";
	String driverFilter = "";
	int pageSize = 10;
	String keyword = "";
	/* 车牌省份(regionSpinner, letter)、字母(letterSpinner, prefix)与搜索范围(searchRangeSpinner)的选择 */
	int letterIndex;
	int prefixIndex;
	int distanceIndex;
	String letter = "全部";
	String prefix = "全部";
	/** 搜索范围, 公里 */
	int distance = 10;
	/** 筛选条件的文字描述, shown as the distance tip */
	String filterSummary;

	/**
	 * Copies a saved VehicleDetail back into the widgets, using its fields as they stand. name
	 * holds comma-separated destination region ids. length, width and height hold the letter,
	 * region and search-range spinner positions. street, district, province and city hold max
	 * length, min length, max load and min load. category holds the current-city region, and phone
	 * holds the comma-separated structure types. Nothing happens when AppState has no extras.
	 */
	private void loadSavedFilter() {
		VehicleDetail savedFilter = AppState.getExtras();
		//load savedFilter
		if(savedFilter != null){
			// One catch covers the whole restore, so the first failure, such as a non-numeric
			// region id, skips every later step and only logs the exception text.
			try {
				String phone = savedFilter.getName();
				if(StringUtils.isNotEmpty(phone))
				{
					// Example: "3,7,3" inflates a row for 3 and for 7, and for the second 3 shows
					// the already-selected toast instead of adding its view.
					for(String regionId : phone.split(","))
					{
						View current = LayoutInflater.from(this).inflate( R.layout.des_city, null);
						TextView tvTip = (TextView)current.findViewById(R.id.tvTip);
						ImageButton imbtnDel = (ImageButton)current.findViewById(R.id.imbDelete);
						tvTip.setText(RegionCache.getRegionName(Long.parseLong(regionId)));
						if(!destinationCities.containsValue(Long.parseLong(regionId)))
						{
							destinationLayout.addView(current);
							// Only the first five distinct ids are recorded in destinationCities;
							// for later ids a toast is shown.
							if(destinationCities.size()<5)
								destinationCities.put(current, Long.parseLong(regionId));
							else
								Toast.makeText(this, "最多只能选择5个到达城市", Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(this, "该城市已选择", Toast.LENGTH_LONG).show();
						}
						// The delete button is wired for every id, including duplicates whose view
						// is never added to the layout.
						imbtnDel.setOnClickListener(new RemoveDestinationListener(this,current));
					}
				}

				letterSpinner.setSelection(savedFilter.getLength());
				regionSpinner.setSelection(savedFilter.getWidth());
				searchRangeSpinner.setSelection(savedFilter.getHeight());
				lengthBiggerEdit.setText(savedFilter.getStreet());
				lengthSmallerEdit.setText(savedFilter.getDistrict());
				loadBiggerEdit.setText(savedFilter.getProvince());
				loadSmallerEdit.setText(savedFilter.getCity());
				Region region = savedFilter.getCategory();

				// When the saved city's name matches the city of the currently selected address,
				// the my-location radio is checked. Otherwise the change-city radio is checked and
				// its selector is set to the region's parent province first, then the city.
				if (region != null) {
					AddressComponent addressComponent = RegionSelection.getSelectedAddress();
					if (addressComponent != null && region.getName().equals(addressComponent.getCity())) {
						myLocationRadio.setChecked(true);
					} else {
						changeCityRadio.setChecked(true);
						changeCityRegionSelector.setProvince(region.getParent());
						changeCityRegionSelector.setCity(region.getId());
					}
				}

				String address = savedFilter.getAddress();
				if (address.startsWith(",")) {
					address.substring(1, address.length());
				}

				// A leading comma is dropped before splitting; e.g. ",A,B" becomes "A,B", giving
				// [A, B] as the adapter's selection and "A,B" as the button text.
				phone = savedFilter.getPhone();
				if (phone.startsWith(",")) {
					phone = phone.substring(1, phone.length());
				}

				String[] structures = phone.split(",");
				if(structures.length > 0){
					vehicleAdapter.setSelected(new ArrayList<String>(Arrays.asList(structures)));
				}
				vehicleTypeButton.setText(phone);

			} catch (Exception e) {
				Logger.log(VehicleFilterActivity.class.getSimpleName(), e.toString());
			}
		}
	}

	/* 校验车长、载重的最小值不大于最大值 */
	static boolean isRangeValid(VehicleFilterActivity activity) {
		// Length is checked before load, so at most one toast appears, and load is only examined
		// when the length pair passes. A pair is rejected only when both texts are non-empty and
		// min > max as doubles. Non-numeric text becomes NaN, and any comparison with NaN is
		// false, so such input passes. Example: min "12", max "9.6" gives 12 > 9.6, a toast and
		// false.
		boolean valid = false;
		String lengthSmaller = activity.lengthSmallerEdit.getText().toString();
		String lengthBigger = activity.lengthBiggerEdit.getText().toString();
		if (StringUtils.isNotEmpty(lengthBigger) && StringUtils.isNotEmpty(lengthSmaller)
				&& NumberUtils.toDouble(lengthSmaller, Double.NaN) > NumberUtils.toDouble(lengthBigger, Double.NaN)) {
			Toast.makeText(activity, "最小车长不能大于最大车长", Toast.LENGTH_LONG).show();
		} else {
			String loadSmaller = activity.loadSmallerEdit.getText().toString();
			String loadBigger = activity.loadBiggerEdit.getText().toString();
			if (StringUtils.isNotEmpty(loadSmaller) && StringUtils.isNotEmpty(loadBigger)
					&& NumberUtils.toDouble(loadSmaller, Double.NaN) > NumberUtils.toDouble(loadBigger, Double.NaN)) {
				Toast.makeText(activity, "最小载重不能大于最大载重", Toast.LENGTH_LONG).show();
			} else {
				valid = true;
			}
		}
		return valid;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling and hides the header view.
		findViewById(R.id.header).setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vehiclefilter);
		findViewById(R.id.switch_city_button).setVisibility(View.GONE);
		cancelText = (TextView) findViewById(R.id.cancelButton);
		cancelText.setVisibility(View.VISIBLE);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.online_vehicle);
		// A non-empty intent action selects the list-mode label with OpenOnlineListListener;
		// otherwise the map-mode label opens OpenGarageListener.
		if (StringUtils.isNotEmpty(getIntent().getAction())) {
			cancelText.setText("列表模式");
			cancelText.setOnClickListener(new OpenOnlineListListener(this));
		} else {
			cancelText.setText("地图模式");
			cancelText.setOnClickListener(new OpenGarageListener(this));
		}
		// Both maps are created here because loadSavedFilter, run at the end of onCreate, writes
		// into destinationCities.
		filterParams = new HashMap<String,Object>();
		destinationCities = new HashMap<View, Long>();
		locateAddressView = (TextView) findViewById(R.id.tvLocateAddress);

		closeButton = (Button) findViewById(R.id.closeButton);
		resetButton = (Button) findViewById(R.id.resetButton);
		vehicleTypeButton = (Button) findViewById(R.id.vehicle_type_spinner);
		lengthSmallerEdit = (EditText) findViewById(R.id.lengthSmallerEditText);
		lengthBiggerEdit = (EditText) findViewById(R.id.lengthBiggerEditText);
		loadSmallerEdit = (EditText) findViewById(R.id.loadSmallerEditText);
		loadBiggerEdit = (EditText) findViewById(R.id.loadBiggerEditText);
		changeCityRegionSelector = (RegionSelector) findViewById(R.id.changeCityRegionSelector);
		expectRegionSelector = (RegionSelector) findViewById(R.id.expectRegionSelector);
		searchButton = (Button) findViewById(R.id.search_button);
		destinationLayout = (FixGridLayout)findViewById(R.id.llDestination);
		regionNames = getResources().getStringArray(R.array.regionArrayAll);
		letterNames = getResources().getStringArray(R.array.letterArrayAll);
		searchRangeNames = getResources().getStringArray(R.array.searchRange);
		// Each spinner's adapter is backed by a string array resource, and the saved spinner
		// positions restored later are indexes into these arrays.
		regionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, regionNames);
		letterAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, letterNames);
		searchRangeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_style, searchRangeNames);
		regionSpinner = (Spinner) findViewById(R.id.regionSpinner);
		letterSpinner = (Spinner) findViewById(R.id.letterSpinner);
		searchRangeSpinner = (Spinner) findViewById(R.id.searchRangeSpinner);

		searchRangeSpinner.setAdapter(searchRangeAdapter);
		letterSpinner.setAdapter(letterAdapter);
		regionSpinner.setAdapter(regionAdapter);

		regionAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		letterAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		searchRangeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);

		/* 切换城市与我的城市 */
		myLocationRadio = (RadioButton) findViewById(R.id.rbMyLocation);
		changeCityRadio = (RadioButton) findViewById(R.id.rbChangeCity);
		/* 如果是在线车辆页面 */
		if ("OnlineVehicleListActivity".equals(getIntent().getStringExtra("from"))) {
			//显示查询范围控件
			findViewById(R.id.searchRangeLayout).setVisibility(View.VISIBLE);
		}
		// The located address text is shown only when RegionSelection has a selected address.
		AddressComponent addressComponent = RegionSelection.getSelectedAddress();
		if (addressComponent != null) {
			locateAddressView.setText(addressComponent.getAddress());
		}
		/* 车型Dialog相关 */
		boxDialog = new Dialog(this, R.style.myDialogTheme);
		// The box-structure dialog holds the grid with StructureTypeAdapter, whose selection
		// loadSavedFilter later sets from the saved phone field.
		View boxDialogContainer = LayoutInflater.from(this).inflate(R.layout.vehicle_type, null);
		okButton = (Button) boxDialogContainer.findViewById(R.id.okButton);
		gridView = (GridView) boxDialogContainer.findViewById(R.id.gridView);
		tipView = (TextView) boxDialogContainer.findViewById(R.id.tipTextView);
		tipView.setText("货箱结构最多可选择3个");
		boxDialog.setContentView(boxDialogContainer);
		vehicleAdapter = new StructureTypeAdapter(this);
		gridView.setAdapter(vehicleAdapter);

		/* 牵引车车型Dialog相关 */
		axleDialog = new Dialog(this, R.style.myDialogTheme);
		View axleDialogContainer = LayoutInflater.from(this).inflate(R.layout.vehicle_type, null);
		axleTipView = (TextView) axleDialogContainer.findViewById(R.id.tipTextView);
		axleTipView.setText("拖挂轮轴最多可选择3个");
		axleDialog.setContentView(axleDialogContainer);

		// Each listener gets this activity and is attached before loadSavedFilter, so the radio
		// and spinner changes made while restoring can reach them.
		findViewById(R.id.backButton).setOnClickListener(new VehicleFilterBackClickListener(this));

		letterSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		regionSpinner.setOnItemSelectedListener(new DependentSpinnerListener(this));
		changeCityRadio.setOnCheckedChangeListener(new LocationModeToggleListener(this));
		myLocationRadio.setOnCheckedChangeListener(new CustomLocationCheckListener(this));
		closeButton.setOnClickListener(new CancelFilterListener(this));
		searchRangeSpinner.setOnItemSelectedListener(new DistanceSpinnerListener(this));
		okButton.setOnClickListener(new DismissDialogListener(this));
		resetButton.setOnClickListener(new ResetFilterListener(this));
		vehicleTypeButton.setOnClickListener(new ShowTypeDialogListener(this));
		boxDialog.setOnDismissListener(new TypeDialogDismissListener(this));
		searchButton.setOnClickListener(new ConfirmFilterListener(this));
		expectRegionSelector.setListener(new VehicleFilterDestinationSelectedListener(this));
		// Must stay last: it reads and writes the spinners, edits, radios, selector, adapter and
		// destination map set up above.
		loadSavedFilter();
	}
}
