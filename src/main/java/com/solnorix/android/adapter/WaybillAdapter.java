/*
 * Binds Waybill items to list rows showing the route as region paths, plate number, driver,
 * mobile, a picture icon and a create time. A null list behaves as empty for getCount and getItem
 * and gives null from getWaybill. Rows are recycled through WaybillHolder, so every view whose
 * visibility depends on the item is set in both branches on each bind.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlatia.common.R;

import com.solnorix.android.model.Waybill;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;

import java.util.List;

public final class WaybillAdapter extends BaseAdapter {

  private Context context;

  private List<Waybill> waybills;

  /**
   * Read only when a row is inflated, where it hides the create-time view. Recycled rows keep
   * whatever visibility they were inflated with.
   */
  private boolean showCreateTime;

  public WaybillAdapter(Context context, List<Waybill> waybills) {
    this.context = context;
    this.waybills = waybills;
    this.showCreateTime = false;
  }

  /**
   * Typed form of getItem; an index outside the list fails in List.get.
   */
  public final Waybill getWaybill(int position) {
    return waybills == null ? null : waybills.get(position);
  }

  @Override
  public final int getCount() {
    return waybills == null ? 0 : waybills.size();
  }

  @Override
  public final Object getItem(int position) {
    return waybills == null ? null : waybills.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The id is the position itself, so ids do not stay with an item when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    WaybillHolder holder;
    if (convertView == null) {
      holder = new WaybillHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.waybill_listview_item, null);
      holder.startCityView = (TextView) convertView.findViewById(R.id.startCity);
      holder.destinationView = (TextView) convertView.findViewById(R.id.destination);
      holder.plateNumberView = (TextView) convertView.findViewById(R.id.plateNumberTextView);
      holder.driverView = (TextView) convertView.findViewById(R.id.driverTextView);
      holder.pictureIcon = (ImageView) convertView.findViewById(R.id.isHavePic);
      holder.createTimeView = (TextView) convertView.findViewById(R.id.createTimeTextView);
      holder.phoneView = (TextView) convertView.findViewById(R.id.phoneTextView);
      if (!this.showCreateTime) {
        holder.createTimeView.setVisibility(View.GONE);
      }

      convertView.setTag(holder);
    } else {
      holder = (WaybillHolder) convertView.getTag();
    }

    Waybill waybill = waybills.get(position);
    // From-city ids below 999 hide both route views, e.g. 998 hides them while 999 shows both
    // region paths. The to-city id is only read in the shown branch.
    if (waybill.getFromCityId() < 999) {
      holder.startCityView.setVisibility(View.GONE);
      holder.destinationView.setVisibility(View.GONE);
    } else {
      holder.startCityView.setVisibility(View.VISIBLE);
      holder.destinationView.setVisibility(View.VISIBLE);
      holder.startCityView.setText(RegionCache.getRegionPath(waybill.getFromCityId()));
      holder.destinationView.setText(RegionCache.getRegionPath(waybill.getToCityId()));
    }

    holder.plateNumberView.setText(waybill.getPlateNumber());
    holder.driverView.setText(waybill.getDriverName());
    holder.phoneView.setText(waybill.getMobile());

    // Any positive attachment count shows the icon; zero or negative hides it.
    if (waybill.getAttachment() > 0) {
      holder.pictureIcon.setVisibility(View.VISIBLE);
    } else {
      holder.pictureIcon.setVisibility(View.GONE);
    }

    holder.createTimeView.setText(DateFormats.YMD_MUTABLE.format(waybill.getCreateDate()));

    return convertView;
  }

  final static class WaybillHolder {

    private TextView startCityView;

    private TextView destinationView;

    private TextView plateNumberView;

    private TextView driverView;

    private ImageView pictureIcon;

    private TextView createTimeView;

    private TextView phoneView;
  }
}
