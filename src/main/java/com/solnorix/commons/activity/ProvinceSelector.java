/*
 * Lists the provinces from RegionCache and hands each tap to ProvinceSelectorItemClickListener,
 * which either returns the province or opens CitySelector. A RESULT_OK from that child, with its
 * data, is passed straight back to this selector's caller.
 */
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

public class ProvinceSelector extends BaseActivity {
	private String onlyCityAction = "OnlyCity";
	private ListView listView;
	/**
	 * ProvinceSelectorItemClickListener reads this list by row position, so its order must match
	 * the list given to the adapter.
	 */
	List<Map<String, Object>> provinceList;
	@Override
	protected final void initViews() {
		backButton.setVisibility(View.INVISIBLE);

		this.listView = (ListView) findViewById(R.id.listview);
		this.listView.setCacheColorHint(Color.TRANSPARENT);

		View footView = getLayoutInflater().inflate(R.layout.province_select_list_footer, null);
		ImageView listBottom = (ImageView) footView.findViewById(R.id.list_bottom);
		// Passing false makes the footer image non-selectable, so item clicks only reach real
		// province rows and never index past provinceList.
		listView.addFooterView(listBottom, null, false);

		provinceList = ListMapper.toRegionMaps(RegionCache.getProvinces());
		SimpleAdapter adapter = new SimpleAdapter(this, provinceList,
				R.layout.province_select_list_item, new String[] { "id", "name" },
				new int[] { R.id.itemid, R.id.itemname });

		listView.setAdapter(adapter);
	}

	@Override
	protected final void initListeners() {
		backButton.setOnClickListener(new ProvinceSelectorCancelClickListener(this));
		listView.setOnItemClickListener(new ProvinceSelectorItemClickListener(this));
	}

	@Override
	protected final int getTitleResId() {
		return R.string.select_province;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.province_select;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is forwarded, together with the child's data. A cancelled city choice
		// leaves this province list open.
		switch (resultCode) {
		case RESULT_OK:
			setResult(Activity.RESULT_OK, data);
			finish();
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		provinceList = ListMapper.toRegionMaps(RegionCache.getProvinces());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held back key repeats with a count above 0, so only the first press cancels and
		// finishes. Every other key returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			return true;
		}
		return false;
	}
}
