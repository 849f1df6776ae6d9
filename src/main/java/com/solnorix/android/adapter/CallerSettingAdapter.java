/*
 * Lists phone numbers and marks the default caller. The value saved under "DefaultCaller" in
 * AppPreferences is read once, when the adapter is created, and the row whose text equals it is
 * highlighted.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.commons.app.AppPreferences;
import com.evlatia.common.R;

public final class CallerSettingAdapter extends SelectableListAdapter<String> {
	/**
	 * Read only at construction, so a default saved later shows only in a new adapter.
	 */
	private String defaultCaller = AppPreferences.getString2("DefaultCaller", "");

	public CallerSettingAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CallerSettingViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.caller_setting_item, null);
			viewHolder = new CallerSettingViewHolder();
			viewHolder.tel = (TextView) convertView.findViewById(R.id.tel);
			viewHolder.selected = (ImageView) convertView.findViewById(R.id.selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CallerSettingViewHolder) convertView.getTag();
		}

		String tel = items.get(position);
		viewHolder.tel.setText(tel);
		// With no saved default, the first row counts as selected. For example, items ["A","B"]
		// with an empty preference mark row 0, a saved "B" marks row 1, and a saved number
		// matching no item marks no row.
		if ((defaultCaller.isEmpty() && position == 0) || defaultCaller.equals(tel)) {
			viewHolder.tel.setTextColor(Color.parseColor("#ff6600"));
			viewHolder.selected.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tel.setTextColor(Color.parseColor("#333333"));
			viewHolder.selected.setVisibility(View.GONE);
		}
		return convertView;
	}

	static final class CallerSettingViewHolder {
		private ImageView selected;
		private TextView tel;
	}
}
