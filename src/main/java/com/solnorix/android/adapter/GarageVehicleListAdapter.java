/*
 * Adapter for the garage vehicle list. Each ExtendedRecord becomes a row with a plate prefix, an
 * info line, destination regions, last known location and an optional remark. The selectable flag
 * switches between two modes. When it is set, a check box shows and a row click toggles the
 * record's checked state and reports it to the selection listener. Otherwise a click opens
 * VehicleDetailsActivity with the record. Every bind attaches a new VehicleItemClickListener
 * holding the record and its holder, so recycled rows act on their current record.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.android.activity.VehicleDetailsActivity;
import com.solnorix.android.callback.ResultCallback;
import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.commons.region.CallerContext;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.swipemenulistview.StringUtils;
import com.evlatia.common.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class GarageVehicleListAdapter extends BaseAdapter {

	/**
	 * The constructor keeps the caller's list itself; it is not copied.
	 */
	private List<ExtendedRecord> items;
	Context context;
	boolean selectable = false;
	/**
	 * May be null; VehicleItemClickListener checks it before reporting a toggle.
	 */
	ResultCallback selectionListener;

	public GarageVehicleListAdapter(Context context,
							   List<ExtendedRecord> items,
                               ResultCallback selectionListener){
		this.context = context;
		this.items = items;
		this.selectionListener = selectionListener;
	}

	/**
	 * Static helper called by VehicleItemClickListener. The record goes to the details screen as a
	 * Serializable extra under the key "item".
	 */
	static void showVehicleDetails(GarageVehicleListAdapter adapter, ExtendedRecord item) {
		Intent intent = new Intent(adapter.context, VehicleDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("item", item);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

    public final void setSelectable(boolean b) {
        selectable = b;
        // The list is told its data is invalid, so rows are drawn again with the new check box
        // visibility.
        notifyDataSetInvalidated();
    }

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		// A null list gives null here, matching the zero count above.
		return items == null ? null : items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}


	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ExtendedRecord item = items.get(position);
		VehicleViewHolder vvh;
		if(convertView == null){
			vvh = new VehicleViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_item, null);
			vvh.prefix = (TextView) convertView.findViewById(R.id.plate_number_prefix);
			vvh.info = (TextView) convertView.findViewById(R.id.vehicle_info);
			vvh.plateNumber = (TextView) convertView.findViewById(R.id.plate_number);
			vvh.routes = (TextView) convertView.findViewById(R.id.routes);
			vvh.name = (TextView) convertView.findViewById(R.id.name);
			vvh.location = (TextView) convertView.findViewById(R.id.location);
			vvh.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
			vvh.checkBox = (ImageView) convertView.findViewById(R.id.check);
			vvh.remark = (TextView) convertView.findViewById(R.id.remark);
			convertView.setTag(vvh);
		}else{
			vvh = (VehicleViewHolder) convertView.getTag();
		}
		// A null entry leaves the inflated or recycled row as it is, without filling any field.
		if(item != null){
            vvh.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);

            // The prefix is the first two characters only when the number is longer than two. For
            // example, "AB123" gives "AB", while "AB" alone gives an empty prefix.
            if(item.getNumber()!=null&&item.getNumber().length()>2){
            	vvh.prefix.setText(item.getNumber().substring(0,2));
            }else{
            	vvh.prefix.setText("");
            }

			// Parts are joined with single spaces and empty parts are skipped. The latitude and
			// longitude values are added only when positive, each followed by its unit string from
			// resources.
			StringBuffer info = new StringBuffer();
			if(!StringUtils.isEmpty(item.getMobile())){
				info.append(item.getMobile());
			}
			if(!StringUtils.isEmpty(item.getPlateNumber())){
				info.append(" ").append(item.getPlateNumber());
			}
			if(item.getLatitude()>0){
				info.append(" ").append(item.getLatitude()).append(context.getString(R.string.unit_meter));
			}
			if(item.getLongitude()>0){
				info.append(" ").append(item.getLongitude()).append(context.getString(R.string.unit_ton));
			}
			vvh.info.setText(info.toString());
			
			// The note is turned into region names by RegionCache. With no note, only the
			// destination label is shown.
			if(!StringUtils.isEmpty(item.getNote())){
				vvh.routes.setText(context.getString(R.string.prex_destination) + " " +RegionCache.getRegionNamesText(item.getNote()));
			}else{
				vvh.routes.setText(context.getString(R.string.prex_destination));
			}
			
			vvh.plateNumber.setText(item.getNumber());
			vvh.name.setText(item.getDriverName());
			
			// lastLocateMillis is epoch milliseconds shown as HH:mm in the device's time zone. lastCityId is
			// used as a region id for RegionCache.
			if(item.lastLocateMillis>0&&!StringUtils.isEmpty(RegionCache.getRegionName(item.lastCityId))){
				// The text is the formatted time, then the "at" string, then the region name. A
				// record with no time, or whose city id gives an empty region name, shows the
				// no-location prompt instead.
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				Date date = new Date(item.lastLocateMillis);
				String time = sdf.format(date)+context.getString(R.string.at)+RegionCache.getRegionName(item.lastCityId);
				// a location in the same region as the current one gets a different color
				if(RegionCache.getRegionName(item.lastCityId).equals(RegionCache.getRegionName(CallerContext.getServiceInfo().getRegionId()))){
					vvh.location.setTextColor(context.getResources().getColor(R.color.color_ff6600));
				}else{
					vvh.location.setTextColor(context.getResources().getColor(R.color.color_2b6d03));
				}
				vvh.location.setText(time);
			}else{
				vvh.location.setTextColor(context.getResources().getColor(R.color.color_999999));
				vvh.location.setText(R.string.promt_no_location);
			}
			// Visibility is set in both branches, so a recycled row never keeps the previous
			// record's remark.
			if(!StringUtils.isEmpty(item.label)){
				vvh.remark.setVisibility(View.VISIBLE);
				vvh.remark.setText(context.getString(R.string.remark) + ": " + item.label);
			}else{
				vvh.remark.setVisibility(View.GONE);
			}
			
			// A new listener is bound on each call, so the click acts on this position's record
			// and holder.
			vvh.itemLayout.setOnClickListener(new VehicleItemClickListener(this, vvh, item, position));
			// The check mark is restored from the record, because the holder may have been
			// recycled from another record.
			vvh.checkBox.setSelected(item.checked);
		}

		return convertView;
	}

    /**
     * Caches a row's views in the convert view's tag; VehicleItemClickListener uses checkBox to
     * flip the selection.
     */
    static final class VehicleViewHolder {
		public TextView prefix;
		public TextView plateNumber;
		public TextView info;
		public TextView routes;
		public TextView name;
		public TextView location;
		public LinearLayout itemLayout;
		public ImageView checkBox;
		public TextView remark;
	}
}
