package com.solnorix.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solnorix.commons.R;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.ListMapper;

import java.util.List;
import java.util.Map;

/**
 * Second step of the province picker: lists the cities of the province ProvinceSelector passed
 * in, and returns the pick (or the OK result of a further picker it opened) to ProvinceSelector.
 */
public class CitySelector extends BaseActivity {

	/**
	 * Name of the last picked city.
	 */
	static String selectedCityName;

	private ListView listView;
	List<Map<String, Object>> cityList;
	long provinceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The province id is stored under the key the caller gave in "intent-key-pid".
		Bundle bundle = getIntent().getExtras();
		provinceId = getIntent().getLongExtra(bundle.getString("intent-key-pid"), 0);
		cityList = ListMapper.toRegionMaps(RegionCache.getCitiesOfProvince(provinceId));
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final void initViews() {
		backButton.setVisibility(View.INVISIBLE);

		this.listView = (ListView) findViewById(R.id.listview);
		this.listView.setCacheColorHint(Color.TRANSPARENT);

		View footView = getLayoutInflater().inflate(R.layout.province_select_list_footer, null);
		ImageView listBottom = (ImageView) footView.findViewById(R.id.list_bottom);
		listView.addFooterView(listBottom, null, false);

		SimpleAdapter adapter = new SimpleAdapter(this, cityList,
				R.layout.province_select_list_item, new String[] { "id", "name" },
				new int[] { R.id.itemid, R.id.itemname });
		listView.setAdapter(adapter);
	}

	@Override
	protected final void initListeners() {
		backButton.setOnClickListener(new CitySelectorCancelClickListener(this));
		listView.setOnItemClickListener(new CitySelectorItemClickListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return R.string.select_city;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.province_select;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result of the picker opened from here is relayed.
		if (resultCode == RESULT_OK) {
			setResult(Activity.RESULT_OK, data);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return false;
	}
}
