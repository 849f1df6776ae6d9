/*
 * Shows Payment records as location history rows: day, hour and minute, and the remark as the
 * address. The day label goes on the first row bound for each day, decided by two lists kept
 * across getView calls and never cleared. Header placement therefore depends on the order in which
 * rows are first bound. A null record list yields an empty adapter.
 */
package com.solnorix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlatia.common.R;

import com.solnorix.android.model.Payment;
import com.solnorix.commons.util.DateFormats;

import java.util.ArrayList;
import java.util.List;

public final class LocationRecordAdapter extends BaseAdapter {

  public Context context;

  public List<Payment> records;

  private String dayText;

  /**
   * Days that already got a label; a later row of the same day finds its day here and shows blank.
   */
  private List<String> shownDays = new ArrayList<String>();

  /**
   * Positions that first showed each day, so that row keeps its label when it is bound again.
   */
  private List<Integer> dayStartPositions = new ArrayList<Integer>();

  public LocationRecordAdapter(Context context, List<Payment> records) {
    this.context = context;
    this.records = records;
  }

  @Override
  public final int getCount() {
    return records == null ? 0 : records.size();
  }

  @Override
  public final Object getItem(int position) {
    return records == null ? null : records.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    LocationRecordHolder holder;
    if (convertView == null) {
      holder = new LocationRecordHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.location_record_list_item, null);
      holder.dayView = (TextView) convertView.findViewById(R.id.dayTime);
      holder.hourView = (TextView) convertView.findViewById(R.id.hourTime);
      holder.addressView = (TextView) convertView.findViewById(R.id.address);

      convertView.setTag(holder);
    } else {
      holder = (LocationRecordHolder) convertView.getTag();
    }

    // the day is shown only on the first row of each day
    Payment record = records.get(position);
    dayText = DateFormats.DATE_MD.format(record.getPayTime());
    if (shownDays.contains(dayText)) {
      holder.dayView.setText("");
    } else {
      holder.dayView.setText(dayText);
      shownDays.add(dayText);
      dayStartPositions.add(position);
    }

    // Rebinding a day's first row would otherwise hit the contains check above and blank its own
    // label, e.g. after scrolling it off screen and back.
    if (dayStartPositions.contains(position)) {
      holder.dayView.setText(dayText);
    }

    holder.hourView.setText(DateFormats.TIME_HM.format(record.getPayTime()));
    holder.addressView.setText(record.getRemark());

    return convertView;
  }

  final static class LocationRecordHolder {

    private TextView dayView;

    private TextView hourView;

    private TextView addressView;
  }
}
