/*
 * Binds CallRecord items to list rows: a date header where the day changes from the row above, a
 * duration, a plate or phone line, the contact, the time, and either a remark or an add-remark
 * link. Listeners for call, mark, remark edit and add-vehicle are built from the record and
 * position on each bind. replaceRecord and markVehicleAdded change items and then refresh the
 * whole list.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlatia.common.R;

import com.solnorix.android.model.CallRecord;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;

import java.util.Calendar;
import java.util.Date;

public final class CallRecordAdapter extends SelectableListAdapter<CallRecord> {

  Activity activity;

  public CallRecordAdapter(Activity activity) {
    super(activity);
    this.activity = activity;
    // Both strings use the same DATE_YMD format as the rows, so a plain string comparison in
    // getView decides the header label. They are computed once here and not recomputed later.
    today = DateFormats.DATE_YMD.format(new Date());
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.DAY_OF_MONTH, -1);
    yesterday = DateFormats.DATE_YMD.format(cal.getTime());
  }

  private String today;

  private String yesterday;

  /**
   * Replaces in place and redraws the list; position must already exist in items.
   */
  public final void replaceRecord(int position, CallRecord callRecord) {
    items.set(position, callRecord);
    notifyDataSetChanged();
  }

  /**
   * Every call record whose parent id matches is marked selected, which hides its add button on the next
   * bind.
   */
  public final void markVehicleAdded(long vehicleId) {
    for (CallRecord callRecord : items) {
      if (vehicleId == callRecord.getParentId()) {
        callRecord.setSelected(true);
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    CallRecordHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.call_records_item, null);
      holder = new CallRecordHolder();
      holder.establishTimeView = (TextView) convertView.findViewById(R.id.establishTime);
      holder.plateNumberView = (TextView) convertView.findViewById(R.id.plate_number_textview);
      holder.durationView = (TextView) convertView.findViewById(R.id.time);
      holder.contactView = (TextView) convertView.findViewById(R.id.contact_textview);
      holder.createTimeView = (TextView) convertView.findViewById(R.id.create_time_textview);
      holder.markView = (TextView) convertView.findViewById(R.id.mark);
      holder.addMarkView = (TextView) convertView.findViewById(R.id.addMark);
      holder.callButton = (ImageView) convertView.findViewById(R.id.call_img_button);
      holder.addButton = (ImageView) convertView.findViewById(R.id.btnAdd);
      holder.dividerView = convertView.findViewById(R.id.divider_img);

      convertView.setTag(holder);
    } else {
      holder = (CallRecordHolder) convertView.getTag();
    }

    CallRecord callRecord = items.get(position);

    // Listeners are rebuilt on each bind so a recycled row acts on its current call record and position.
    holder.callButton.setOnClickListener(new ChannelClickListener(this, callRecord));
    holder.addMarkView.setOnClickListener(new MarkRecordDialogListener(this, callRecord, position));
    holder.markView.setOnClickListener(
        new EditRemarkDialogListener(this, holder, callRecord, position));
    holder.addButton.setOnClickListener(new AddVehicleClickListener(this, callRecord));
    // The row's day is compared with the previous item's day, so the header appears only where the
    // day changes and groups consecutive rows of one day.
    String establish = DateFormats.DATE_YMD.format(callRecord.getDate());
    String preText;
    if (position > 0) {
      preText = DateFormats.DATE_YMD.format(items.get(position - 1).getDate());
    } else {
      // A single space stands in for the previous day, so row 0 always takes the visible branch
      // and shows its header.
      preText = " ";
    }
    if (establish.equals(preText)) {
      holder.establishTimeView.setVisibility(View.GONE);
    } else {
      holder.establishTimeView.setVisibility(View.VISIBLE);
      if (establish.equals(today)) {
        holder.establishTimeView.setText("今天");
      } else if (establish.equals(yesterday)) {
        holder.establishTimeView.setText("昨天");
      } else {
        holder.establishTimeView.setText(establish);
      }
    }

    holder.callButton.setTag(position);
    holder.addMarkView.setTag(position);
    holder.addButton.setTag(position);

    // getStatus() is shown as seconds. At 60 or more it splits into whole minutes and a remainder,
    // e.g. 125 gives 2 and 5 with their unit labels, while 45 shows as 45 with the seconds label
    // only.
    if (callRecord.getStatus() >= 60) {
      holder.durationView.setText(
          callRecord.getStatus() / 60 + "分" + callRecord.getStatus() % 60 + "秒");
    } else {
      holder.durationView.setText(callRecord.getStatus() + "秒");
    }

    // Records whose owner equals any of the four VehicleTab constants count as mine; they get a
    // different plate line and never show the add button.
    boolean isMine = false;
    if (VehicleTab.CDCM.equals(callRecord.getOwner())
        || VehicleTab.CIMCM.equals(callRecord.getOwner())
        || VehicleTab.DAMCM.equals(callRecord.getOwner())
        || VehicleTab.CAMCM.equals(callRecord.getOwner())) {
      isMine = true;
    }

    String plateNum;
    if (isMine) {
      // For mine, the line joins the region path of getTimestamp() and the region names of
      // getRemark() with a dash. Otherwise it is the phone alone when the address is empty, else
      // address, space, phone.
      plateNum = RegionCache.getRegionPath(callRecord.getTimestamp())
          .concat("-").concat(RegionCache.getRegionNames(callRecord.getRemark()));
    } else if (callRecord.getAddress().isEmpty()) {
      plateNum = callRecord.getPhone();
    } else {
      plateNum = callRecord.getAddress().concat(" ").concat(callRecord.getPhone());
    }

    // Mine or already-marked rows hide add and divider; otherwise they show only for a positive
    // parent id, and with 0 or less they are hidden.
    if (isMine || callRecord.isSelected() || callRecord.getParentId() <= 0) {
      holder.addButton.setVisibility(View.GONE);
      holder.dividerView.setVisibility(View.GONE);
    } else {
      holder.addButton.setVisibility(View.VISIBLE);
      holder.dividerView.setVisibility(View.VISIBLE);
    }

    holder.plateNumberView.setText(plateNum);
    holder.createTimeView.setText(DateFormats.TIME_HM.format(callRecord.getDate()));
    holder.contactView.setText(callRecord.getName());
    // Exactly one of the remark text and the add-remark link is visible. The remark is underlined
    // by passing it through Html.fromHtml inside u tags.
    if (callRecord.getTitle().isEmpty()) {
      holder.markView.setVisibility(View.GONE);
      holder.addMarkView.setVisibility(View.VISIBLE);
    } else {
      holder.markView.setText(Html.fromHtml("<u>" + callRecord.getTitle() + "</u>"));
      holder.markView.setVisibility(View.VISIBLE);
      holder.addMarkView.setVisibility(View.GONE);
    }

    return convertView;
  }

  /**
   * Caches the row's views after the first findViewById pass so recycled rows skip the lookups.
   * markView is the one field that is not private.
   */
  final static class CallRecordHolder {

    private TextView establishTimeView;

    private TextView plateNumberView;

    private TextView durationView;

    private TextView contactView;

    private TextView createTimeView;

    TextView markView;

    private TextView addMarkView;

    private ImageView callButton;

    private ImageView addButton;

    private View dividerView;
  }
}
