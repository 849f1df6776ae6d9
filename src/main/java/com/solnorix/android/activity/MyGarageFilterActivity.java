/*
 * Builds a filter panel with two search modes, short and long, each keeping its own checkable axis
 * and structure lists and its own truck-length options in a SearchModeConfig. Picking a mode's
 * radio button makes that config active. It then rebuilds the tag grids from the config's checked
 * values and swaps the length spinner's adapter. The checked values come from
 * CheckableListAdapter, whose lists are shown in ListButtonDialog windows. A touch outside the
 * panel leaves the screen the same way the back key does.
 */
package com.solnorix.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calculator.activity.BaseActivity;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MyGarageFilterActivity extends BaseActivity {
	/**
	 * Matches digits with an optional decimal part, so "12" and "3.5" match but ".5" and "3." do
	 * not.
	 */
	static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+(\\.\\d+)?");
	/**
	 * Joins values with commas and no spaces, so ["a", "b"] becomes "a,b".
	 */
	static final Joiner LIST_SEPARATOR = Joiner.on(",");

	ViewGroup destinationGrid;
	ViewGroup axisGrid;
	ListButtonDialog axisDialog;
	ViewGroup structureGrid;
	ListButtonDialog structureDialog;
	Spinner regionSpinner;
	Spinner letterSpinner;
	Spinner distanceSpinner;
	Spinner lengthSpinner;
	private View filterContainer;
	private View destinationContainer;

	private SearchModeConfig shortConfig;
	SearchModeConfig longConfig;
	/**
	 * Points at shortConfig or longConfig and is set only by onRadioButtonCLicked, so it is null
	 * until onCreate fires the short-mode button at its end.
	 */
	SearchModeConfig activeConfig;

	/**
	 * Read from the launching intent and defaults to true; false hides the identity container.
	 */
	boolean needIdentity;

	/**
	 * Holds one search mode's state so that switching modes keeps the checks and length index made
	 * in the other mode.
	 */
	final class SearchModeConfig {
		CheckableListAdapter axisItems;
		CheckableListAdapter structureItems;
		DialogInterface.OnDismissListener axisDismissListener;
		DialogInterface.OnDismissListener structureDismissListener;
		ArrayAdapter<String> lengthAdapter;
		/**
		 * Index restored into the length spinner whenever this mode becomes active; starts at the
		 * first entry.
		 */
		int selection = 0;
		HashMap<View, Long> destinationCityIds = new HashMap<View, Long>();

		/**
		 * Each mode loads its own three string-array resources, so the two modes can offer
		 * different axis, structure and length choices.
		 */
		private SearchModeConfig(int axesArrayRes, int structureArrayRes, int lengthArrayRes) {
			final Context context = getBaseContext();
			axisItems = new CheckableListAdapter(context);
			axisItems.addItems(getResources().getStringArray(axesArrayRes));
			axisDismissListener = new AxisDismissListener(this, MyGarageFilterActivity.this);
			structureItems = new CheckableListAdapter(context);
			structureItems.addItems(getResources().getStringArray(structureArrayRes));
			structureDismissListener = new StructureDismissListener(this, MyGarageFilterActivity.this);
			lengthAdapter = new ArrayAdapter<>(context, R.layout.my_garage_filter_spinner, getResources().getStringArray(lengthArrayRes));
			lengthAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		}
	}

	/**
	 * Rebuilds a grid with one tag view per checked value, in adapter order. A fresh viewMap is
	 * shared by every delete listener made in this call. It is filled right after each listener is
	 * attached, and that is before any click can fire.
	 */
	final void fillGrid(ViewGroup grid, CheckableListAdapter adapter) {
		grid.removeAllViews();
		Map<View, String> viewMap = new HashMap<View, String>();
		for (String value : adapter.getSelected()) {
			View viewTag = LayoutInflater.from(getBaseContext()).inflate(
					R.layout.des_city, null);
			((TextView) viewTag.findViewById(R.id.tvTip)).setText(value);
			viewTag.findViewById(R.id.imbDelete)
					.setOnClickListener(new RemoveTagClickListener(this, grid, viewTag, viewMap, adapter));
			grid.addView(viewTag);
			viewMap.put(viewTag, value);
		}
	}

	private ListButtonDialog createDialog() {
		return new ListButtonDialog(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the slide-right exit animation with no enter animation; it must follow
		// super.onBackPressed, which starts the finish.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_garage_filter_activity);
		destinationContainer = findViewById(R.id.my_garage_filter_destination_container);
		destinationGrid = (ViewGroup) findViewById(R.id.my_garage_filter_destination_grid);
		axisGrid = (ViewGroup) findViewById(R.id.my_garage_filter_axis_grid);
		structureGrid = (ViewGroup) findViewById(R.id.my_garage_filter_structure_grid);
		filterContainer = findViewById(R.id.my_garage_filter_container);

		// Both configs are built up front so each mode's checks survive switching back and forth.
		shortConfig = new SearchModeConfig(R.array.axes_for_short, R.array.structure_for_short, R.array.truck_length_for_short);
		longConfig = new SearchModeConfig(R.array.axes_for_long, R.array.structure_for_long, R.array.truck_length_for_long);

		structureDialog = createDialog();
		axisDialog = createDialog();

		regionSpinner = (Spinner) findViewById(R.id.my_garage_filter_region);
		letterSpinner = (Spinner) findViewById(R.id.my_garage_filter_letter);
		distanceSpinner = (Spinner) findViewById(R.id.my_garage_filter_distance_range);
		lengthSpinner = (Spinner) findViewById(R.id.my_garage_filter_length);

		Intent intent = getIntent();
		needIdentity = intent.getBooleanExtra("key_need_identity", true);

		if (!needIdentity) {
			View identityView = findViewById(R.id.my_garage_filter_identity_container);
			identityView.setVisibility(View.GONE);
		}

		// The top margin is overridden only when the extra is present. The cast requires the
		// container's parent to be a RelativeLayout.
		if (intent.hasExtra("key_margin_top")) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterContainer.getLayoutParams();
			lp.topMargin = intent.getIntExtra("key_margin_top", lp.topMargin);
			filterContainer.setLayoutParams(lp);
		}

		String[] regionArray = getResources().getStringArray(R.array.regionArrayAll);
		ArrayAdapter<String> regionAdapter = new ArrayAdapter<String>(this, R.layout.my_garage_filter_spinner, regionArray);
		regionAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		regionSpinner.setAdapter(regionAdapter);
		regionSpinner.setOnItemSelectedListener(new GarageFilterSpinnerListener(this));

		String[] letterArray = getResources().getStringArray(R.array.letterArrayAll);
		ArrayAdapter<String> letterAdapter = new ArrayAdapter<String>(this, R.layout.my_garage_filter_spinner, letterArray);
		letterAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		letterSpinner.setAdapter(letterAdapter);

		String[] rangeArray = getResources().getStringArray(R.array.distance_range_options);
		ArrayAdapter<String> rangeAdapter = new ArrayAdapter<String>(this, R.layout.my_garage_filter_spinner, rangeArray);
		rangeAdapter.setDropDownViewResource(R.layout.simple_spinner_text);
		distanceSpinner.setAdapter(rangeAdapter);

		// Only the region and length spinners get listeners; the letter and distance spinners are
		// read without one.
		lengthSpinner.setOnItemSelectedListener(new GarageFilterIndexListener(this));

		RegionSelector destinationSelector = (RegionSelector) findViewById(R.id.my_garage_filter_destination_selector);
		destinationSelector.setProvince(-1l);
		destinationSelector.setCity(-1l);
		destinationSelector.setListener(new GarageCitySelectCallback(this, destinationSelector));

		View axis = findViewById(R.id.my_garage_filter_axis_options);
		axis.setOnClickListener(new ShowAxisDialogClickListener(this));

		View structure = findViewById(R.id.my_garage_filter_structure_options);
		structure.setOnClickListener(new ShowStructureDialogClickListener(this));

		findViewById(R.id.my_garage_filter_search).setOnClickListener(
				new FilterSubmitClickListener(this));

		// Fires the short-mode button's click listener without a touch event, so the screen starts
		// in one search mode with its grids and length adapter set.
		findViewById(R.id.my_garage_filter_search_short).callOnClick();
	}

	/**
	 * Acts only when the clicked button is now checked. Short mode hides the destination views and
	 * long mode shows them. Any other id keeps the current config, and the grids and length
	 * spinner are then refreshed from it.
	 */
	public void onRadioButtonCLicked(View view) {
		if (((RadioButton) view).isChecked()) {
			int id = view.getId();
			if (id == R.id.my_garage_filter_search_short) {
				destinationContainer.setVisibility(View.GONE);
				destinationGrid.setVisibility(View.GONE);
				activeConfig = shortConfig;
			} else if (id == R.id.my_garage_filter_search_long) {
				destinationContainer.setVisibility(View.VISIBLE);
				destinationGrid.setVisibility(View.VISIBLE);
				activeConfig = longConfig;
			}

			fillGrid(axisGrid, activeConfig.axisItems);
			fillGrid(structureGrid, activeConfig.structureItems);
			// Setting an adapter resets the spinner's position, so the stored index is applied
			// afterwards.
			lengthSpinner.setAdapter(activeConfig.lengthAdapter);
			lengthSpinner.setSelection(activeConfig.selection);
		}
	}

	// A touch outside the filter panel closes the screen
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Rect windowRect = new Rect();
		// The hit rect is in the parent's coordinates. With a top margin of 100, a touch at y = 50
		// falls outside and closes the screen.
		filterContainer.getHitRect(windowRect);
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (!windowRect.contains(x, y)) {
			onBackPressed();
		}
		// The event still reaches the default handling after any close.
		return super.onTouchEvent(event);
	}

	/**
	 * Pairs a list value with its checked state.
	 */
	static final class Item<T> {
		T value;
		boolean checked;
	}

	/**
	 * Keeps the ArrayAdapter's own strings and a parallel list of Item entries in step. Every add,
	 * remove and clear override updates both.
	 */
	static final class CheckableListAdapter extends ArrayAdapter<String> {
		/**
		 * checkedValues is a lazy view over this list, so each getSelected or count call reflects
		 * the current checks.
		 */
		private List<Item<String>> items = new ArrayList<Item<String>>();
		// Values of the checked items
		private FluentIterable<String> checkedValues = FluentIterable.from(items)
				.filter(new TagSelectedPredicate(this))
				.transform(new TagNameMapper(this));

		private void addItem(String item) {
			// Calls super.add because the overridden add calls addItem, which would recurse.
			super.add(item);
			Item<String> entry = new Item<String>();
			entry.value = item;
			items.add(entry);
		}

		public CheckableListAdapter(Context context) {
			// No row layout resource is needed because getView inflates its own.
			super(context, 0);
		}

		/**
		 * Copies the checked values into a list, in item order; an empty list when nothing is
		 * checked.
		 */
		final List<String> getSelected() {
			return checkedValues.toList();
		}

		/**
		 * With duplicate values, only the first matching entry is unchecked.
		 */
		final void uncheck(String value) {
			for (Item<String> item : items) {
				if (item.value.equals(value)) {
					item.checked = false;
					break;
				}
			}
		}

		public final void addItems(String... items) {
			// Routes through the overridden addAll, so each string also gets an Item entry.
			addAll(Arrays.asList(items));
		}

		@Override
		public final void add(String object) {
			addItem(object);
		}

		@Override
		public final void addAll(Collection<? extends String> collection) {
			for (String item : collection) {
				addItem(item);
			}
		}

		@Override
		public final void addAll(String... items) {
			addItems(items);
		}

		/**
		 * Re-filters all items on every call.
		 */
		final int count() {
			return checkedValues.size();
		}

		@Override
		public final void clear() {
			super.clear();
			items.clear();
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A new row view is inflated only when there is none to reuse, and its child views are
			// kept in a ViewHolder tag.
			if (view == null) {
				view = LayoutInflater.from(getContext()).inflate(
						R.layout.checkable_text, null);
				ViewHolder holder = new ViewHolder();
				holder.checkBox = (CheckBox) view.findViewById(R.id.checkable_box);
				holder.label = (TextView) view.findViewById(R.id.checkable_text);
				view.setTag(holder);
			}
			Item<String> item = items.get(position);
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.label.setText(item.value);
			// The new listener is attached before setChecked. Otherwise a recycled checkbox would
			// report the change to the previous row's item.
			holder.checkBox.setOnCheckedChangeListener(new TagCheckedChangeListener(this, item));
			holder.checkBox.setChecked(item.checked);
			view.setOnClickListener(new TagToggleClickListener(this, holder));
			return view;
		}

		@Override
		public final void remove(String item) {
			super.remove(item);
			for (Item<String> entry : items) {
				if (entry.value.equals(item)) {
					items.remove(entry);
					break;
				}
			}
		}

		static final class ViewHolder {
			CheckBox checkBox;
			TextView label;
		}
	}

	/**
	 * A title-less dialog showing one list above a single button.
	 */
	static final class ListButtonDialog extends Dialog {
		private ListView listView;

		public ListButtonDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.list_button_dialog);
			listView = (ListView) findViewById(R.id.dialog_list);
			findViewById(R.id.dialog_button).setOnClickListener(new DialogDismissClickListener(this));
		}

		/**
		 * Swaps the shown list by replacing the adapter, letting one dialog display any
		 * CheckableListAdapter.
		 */
		final void setItems(ListAdapter adapter) {
			listView.setAdapter(adapter);
		}
	}
}
