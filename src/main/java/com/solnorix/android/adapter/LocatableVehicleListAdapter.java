/*
 * Binds vehicle Record objects to swipeable list rows showing plate, driver, an info line, wished
 * destinations and location status, with a per-row checkbox outside normal mode. Checkbox states
 * come from the caller's checkedStates map, keyed by list position. The constructor builds one
 * dialog whose title, message and map button the locating tasks of this package fill in and show.
 * The swipe-menu listener is replaced on the whole list at every bind, but MenuItemClickListener
 * reads the record by the callback's position, so it acts on the swiped row. The call button uses
 * one shared listener that reads its record from the view tag.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnorix.android.activity.VehicleListActivity;
import com.solnorix.android.model.Record;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.widget.SwipeMenuListView;
import com.evlatia.common.R;

import java.util.List;
import java.util.Map;

public final class LocatableVehicleListAdapter extends BaseAdapter {
    public Context context;
    public List<Record> vehicles;
    private SwipeMenuListView swipeMenuListView;
    public VehicleListActivity activity;
    /**
     * Checked state per list position; a position absent from the map is shown unchecked.
     */
    Map<Integer, Boolean> checkedStates;
    Map<Integer, Record> vehicleMap;
    CheckBox checkAll;
    Callback callback;
    private View dialogView;
    private Button confirmButton;
    /**
     * Shared dialog parts are package-visible so LocateTask and LocateAuthSmsTask can set the
     * title and message, hide mapButton and show the dialog.
     */
    TextView messageView;
    TextView titleView;
    Dialog dialog;
    Button mapButton;
    /**
     * One listener serves every row's call button. It reads the Record from the button's tag,
     * which getView resets on each bind.
     */
    private View.OnClickListener callClickListener = new VehicleCallClickListener(this);

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static interface Callback {
        public void onConfirm();
    }

    public LocatableVehicleListAdapter(VehicleListActivity activity,
                               SwipeMenuListView swipeMenuListView,
                               Context context,
                               List<Record> vehicles,
                               Map<Integer, Boolean> checkedStates,
                               Map<Integer, Record> vehicleMap,
                               CheckBox checkAll) {
        this.context = context;
        this.vehicles = vehicles;
        this.swipeMenuListView = swipeMenuListView;
        this.activity = activity;
        this.checkedStates = checkedStates;
        this.vehicleMap = vehicleMap;
        this.checkAll = checkAll;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The dialog layout is inflated once with a null parent, and the same views are reused
        // each time the dialog is shown for the adapter's lifetime.
        this.dialogView = inflater.inflate(R.layout.dialog, null);

        this.confirmButton = (Button) dialogView.findViewById(R.id.confirm);
        this.mapButton = (Button) dialogView.findViewById(R.id.mapButton);
        this.titleView = (TextView) dialogView.findViewById(R.id.title);
        this.messageView = (TextView) dialogView.findViewById(R.id.message);

        // requestWindowFeature must come before setContentView or Android throws. The transparent
        // background removes the window's default backdrop behind the inflated layout.
        dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow()
              .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Handling of the confirm button is delegated to DialogCloseListener, which is given this
        // adapter.
        confirmButton.setOnClickListener(new DialogCloseListener(this));
    }

    @Override
    public final int getCount() {
        return (vehicles == null) ? 0 : vehicles.size();
    }

    @Override
    public final Object getItem(int position) {
        return (vehicles == null) ? null : vehicles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        VehicleViewHolder holder;

        // A fresh row inflates its views and attaches the shared call listener once. Recycled rows
        // keep both through the tagged holder.
        if (convertView == null) {
            holder = new VehicleViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.vehicle_list_item, null);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbPlateNumber);
            holder.plateNumberView = (TextView) convertView.findViewById(R.id.tvPlateNumber);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.telView = (TextView) convertView.findViewById(R.id.tel);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.locationView = (TextView) convertView.findViewById(R.id.locationDetails);
            holder.smsButton = (TextView) convertView.findViewById(R.id.sms_img_button);
            holder.vehicleInfoView = (TextView) convertView.findViewById(R.id.vehicleInfo);
            holder.destinationsView = (TextView) convertView.findViewById(R.id.destinations);

            holder.smsButton.setOnClickListener(callClickListener);

            convertView.setTag(holder);
        } else {
            holder = (VehicleViewHolder) convertView.getTag();
        }

        Record vehicle = vehicles.get(position);
        // Re-tagging on every bind keeps the shared call listener on this row's record, not on the
        // record the recycled view showed before.
        holder.smsButton.setTag(vehicle);
        holder.plateNumberView.setText(vehicle.getNumber());
        // The tel view gets getDriverIdentity, and the type view gets getMobile.
        holder.telView.setText(vehicle.getDriverIdentity());
        holder.nameView.setText(vehicle.getDriverName());
        holder.typeView.setText(vehicle.getMobile());
        // Info line: plate number, mobile, then getLongitude shown as load in tons and getLatitude
        // as length in metres, each number only when above 0. The result is trimmed, and the line
        // is hidden when StringUtils.isNotBlank rejects it.
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotBlank(vehicle.getPlateNumber())) {
            stringBuilder.append(vehicle.getPlateNumber()).append(" ");
        }

        if (StringUtils.isNotBlank(vehicle.getMobile())) {
            stringBuilder.append(vehicle.getMobile()).append(" ");
        }

        if (vehicle.getLongitude() > 0) {
            stringBuilder.append(String.format("载重:%s吨 ", vehicle.getLongitude()));
        }

        if (vehicle.getLatitude() > 0) {
            stringBuilder.append(String.format("车长:%s米 ", vehicle.getLatitude()));
        }

        if (StringUtils.isNotBlank(stringBuilder.toString())) {
            holder.vehicleInfoView.setText(stringBuilder.toString().trim());
            holder.vehicleInfoView.setVisibility(View.VISIBLE);
        } else {
            holder.vehicleInfoView.setVisibility(View.GONE);
        }

        // The note holds comma-separated region ids. Each piece accepted by StringUtils.isNotBlank goes through
        // Long.parseLong, so a non-numeric piece throws out of getView. "12,34" gives the two
        // region paths joined by a space. With nothing collected, the text reads 期望流向：全国.
        stringBuilder = new StringBuilder();
        String note = vehicle.getNote();
        if (StringUtils.isNotBlank(note)) {
            for (String regionId: note.split(",")) {
                if (StringUtils.isNotBlank(regionId)) {
                    stringBuilder.append(RegionCache.getRegionPath(Long.parseLong(regionId))).append(" ");
                }
            }
        }
        note = stringBuilder.toString().trim();
        if (StringUtils.isNotBlank(note)) {
            holder.destinationsView.setText(String.format("期望流向：%s", note));
        } else {
            holder.destinationsView.setText("期望流向：全国");
        }

        // 如果没有开通定位，则提示没有开通定位
        if (vehicle.isEnabled()) {
            // When enabled with a blank folder URL, the red no-location text is shown. Otherwise
            // the creation date formatted by DateFormats.MD_TIME_HM is shown in grey, followed by
            // that URL.
            if (StringUtils.isBlank(vehicle.getImgFolderUrl())) {
                holder.locationView.setText("没有该车定位信息");
                holder.locationView.setTextColor(Color.parseColor("#ff0000"));
            } else {
                holder.locationView.setText(DateFormats.MD_TIME_HM.format(vehicle.getCreateDate()) + " " + vehicle.getImgFolderUrl());
                holder.locationView.setTextColor(Color.parseColor("#8a8a8a"));
            }
        } else {
            holder.locationView.setText("该车辆还没有开通定位");
            holder.locationView.setTextColor(Color.parseColor("#ff0000"));
        }

        // 左滑之后触发的相关事件
        this.swipeMenuListView.setOnMenuItemClickListener(new MenuItemClickListener(this,
                                                                                  holder,
                                                                                  vehicle));

        // Checkboxes are shown only when the activity is not in normal mode.
        if (activity.normalMode) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The new listener is attached before setChecked, so a state change made while binding
        // reaches the listener for this position, not one left on the recycled box from an earlier
        // row.
        holder.checkBox.setOnCheckedChangeListener(new VehicleCheckedChangeListener(this,
                                                                              position,
                                                                              vehicle));

        // containsKey tells a missing entry, which is shown unchecked, apart from a stored state.
        Boolean checked = checkedStates.get(position);
        if (checkedStates.containsKey(position)) {
            holder.checkBox.setChecked(checked);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

    static final class VehicleViewHolder {
        private CheckBox checkBox;
        private TextView plateNumberView;
        private TextView telView;
        private TextView nameView;
        private TextView typeView;
        private TextView smsButton;
        private TextView vehicleInfoView;
        private TextView destinationsView;
        TextView locationView;
    }
}
