/*
 * List adapter of phone numbers in which at most one row, chosen by setSelectedIndex, is drawn
 * highlighted with its check mark visible. selectedIndex starts at 0, so the first row is
 * highlighted until another index is set.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlatia.common.R;

public final class CallerSelectAdapter extends SelectableListAdapter<String> {
	private int selectedIndex;

	public CallerSelectAdapter(Context context) {
		super(context);
	}

	public final void setSelectedIndex(int pos) {
		selectedIndex = pos;
		// A redraw is needed because the highlight is worked out in getView from selectedIndex and
		// is not stored per row.
		notifyDataSetChanged();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CallerSelectViewHolder viewHolder;
		// Rows are recycled, so a row is inflated and its views cached in a holder tag only when
		// there is no view to reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.selected_called_item, null);
			viewHolder = new CallerSelectViewHolder();
			viewHolder.tel = (TextView) convertView.findViewById(R.id.tel);
			viewHolder.selected = (ImageView) convertView.findViewById(R.id.selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CallerSelectViewHolder) convertView.getTag();
		}

		String tel = items.get(position);
		viewHolder.tel.setText(tel);
		// Both branches set visibility, background and text color, because a recycled row may
		// still look like a previously selected row.
		if (position == selectedIndex) {
			viewHolder.selected.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(Color.parseColor("#f9f9f9"));
			viewHolder.tel.setTextColor(Color.parseColor("#ff6600"));
		} else {
			viewHolder.selected.setVisibility(View.GONE);
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			viewHolder.tel.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}

	static final class CallerSelectViewHolder {
		private TextView tel;
		private ImageView selected;
	}
}
