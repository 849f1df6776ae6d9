/*
 * Lists sent SMS records, reusing CargoInfo fields: unit holds the send time, cargoName the
 * message text, cargoType the recipients and quantity the recipient count. getView parses the time
 * for a shorter display and builds one summary line for the recipients. clear and addRecords
 * change the list without calling notifyDataSetChanged, so callers must refresh the list
 * themselves. getRecords returns the adapter's own list, so changes made through it show up in the
 * rows.
 */
package com.solnorix.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.android.model.CargoInfo;
import com.solnorix.commons.util.DateFormats;
import com.evlatia.common.R;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public final class SmsRecordAdapter extends BaseAdapter {
    private Activity activity;
    private List<CargoInfo> records;

    public SmsRecordAdapter(Activity activity, List<CargoInfo> records) {
        this.activity = activity;
        this.records = records;
    }

    public void clear() {
        records.clear();
    }

    public void addRecords(List<CargoInfo> records) {
        this.records.addAll(records);
    }

    public List<CargoInfo> getRecords() {
        return records;
    }

    @Override
	public int getCount() {
        return records.size();
    }

    @Override
	public Object getItem(int position) {
        return records.get(position);
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        CargoInfo record = records.get(position);
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(activity).inflate(R.layout.sms_record_list_item, null);
            holder.contentText = (TextView) convertView.findViewById(R.id.tvSmsContent);
            holder.dateText = (TextView) convertView.findViewById(R.id.tvDate);
            holder.plateNumberText = (TextView) convertView.findViewById(R.id.tvPlateNumber);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Date sendTime = null;
        try {
            // The stored time is parsed with YMD_TIME_HM and shown again in MD_TIME_HM. If parsing
            // fails, the stack trace is printed and the raw string is shown instead.
            sendTime = DateFormats.YMD_TIME_HM.parse(record.getUnit());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.dateText.setText(sendTime != null ? DateFormats.MD_TIME_HM.format(sendTime) : record.getUnit());
        holder.contentText.setText("短信内容：" + record.getCargoName());
        String plateNumbers = record.getCargoType();
        // Recipient text longer than 10 characters is cut to its first 11, followed by "等", the
        // count and "人各一条短信". For example, a 20-character list with quantity 3 shows 11 characters
        // then "等3人各一条短信". Text of 10 characters or fewer is kept whole and followed by a space,
        // the count and "人一条短信".
        if (plateNumbers.length() > 10) {
            plateNumbers = plateNumbers.substring(0, 11).concat("等")
                                       .concat(String.valueOf(record.getQuantity())).concat("人各一条短信");
        } else {
            plateNumbers = plateNumbers.concat(" ")
                                       .concat(String.valueOf(record.getQuantity())).concat("人一条短信");
        }

        holder.plateNumberText.setText(plateNumbers);

        return convertView;
    }

    final class ViewHolder {
        TextView dateText;
        TextView contentText;
        TextView plateNumberText;
    }
}
