/*
 * Shows a list of region ids as readable region paths from RegionCache, optionally with a delete
 * button on each row. The constructor keeps the caller's list itself. So
 * DestinationDeleteClickListener removes entries from that same list, and the caller learns of
 * each removal through the DestinationDeleteListener set with setOnDeleteListener.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.commons.region.RegionCache;
import com.evlatia.common.R;

import java.util.List;

public final class DestinationListAdapter extends BaseAdapter {
	DestinationDeleteListener listener;
	List<Long> destinations;
	private Context context;
	/**
	 * Boxed flag that is unboxed in getView, so it must not be null.
	 */
	private Boolean deletable;

    public DestinationListAdapter(List<Long> destinations, Context context, Boolean deletable){
		this.destinations = destinations;
		this.context = context;
		this.deletable = deletable;
	}

	public final void setOnDeleteListener(DestinationDeleteListener listener){
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty.
		return destinations == null ? 0 : destinations.size();
	}

	@Override
	public final Object getItem(int position) {
		return destinations.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DestinationViewHolder viewHolder;
		if(convertView == null){
			viewHolder = new DestinationViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.destination_list_item, null);
			viewHolder.destinationText = (TextView) convertView.findViewById(R.id.destinationTextView);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteDestination);
			// The delete button is hidden only when the row is first inflated. Recycled rows keep
			// that state, which stays correct because deletable is set only in the constructor.
			if(!deletable){
				viewHolder.deleteButton.setVisibility(View.GONE);
			}
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (DestinationViewHolder) convertView.getTag();
		}

		long regionId = destinations.get(position);
		viewHolder.destinationText.setText(RegionCache.getRegionPath(regionId));
		// A fresh listener is bound on every call, so a recycled row deletes its current position
		// and not the one it was first built for.
		viewHolder.deleteButton.setOnClickListener(new DestinationDeleteClickListener(this, position));
		return convertView;
	}

	public interface DestinationDeleteListener {
		void onDelete();
	}

	static final class DestinationViewHolder {
		private TextView destinationText;
		private ImageView deleteButton;
	}
}
