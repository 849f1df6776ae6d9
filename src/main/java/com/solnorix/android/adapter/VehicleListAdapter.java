/*
 * Shows online vehicles as selectable rows, building on SelectableListAdapter's items,
 * selectedItems, checkable flag and shared checkedChangeListener. getView inflates a row once per
 * recycled view, attaches the shared listener at that point, and on every bind re-tags the
 * checkbox with the current vehicle. Each row derives several display strings: a distance with the
 * last locate time, a vehicle summary, the expected destinations resolved through RegionCache, an
 * optional reservation note and a formatted last address.
 */
package com.solnorix.android.adapter;

import org.apache.commons.lang3.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.android.model.OnlineVehicle;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.TextCodec;
import com.evlatia.common.R;

import java.util.Date;

public final class VehicleListAdapter extends SelectableListAdapter<OnlineVehicle> {

    public VehicleListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.online_vehicle_item, null);
            holder = new ViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.pictureImage = (ImageView) convertView.findViewById(R.id.picture);
            holder.verifyImage = (ImageView) convertView.findViewById(R.id.imgVerify);
            holder.plateNumberText = (TextView) convertView.findViewById(R.id.plate_number_textview);
            holder.locationTimeText = (TextView) convertView.findViewById(R.id.locationTime);
            holder.distanceText = (TextView) convertView.findViewById(R.id.distanceTextView);
            holder.contactText = (TextView) convertView.findViewById(R.id.contact_textview);
            holder.contentText = (TextView) convertView.findViewById(R.id.contentTextView);
            holder.vehicleInfoText = (TextView) convertView.findViewById(R.id.vehicleInfo);
            holder.destinationsText = (TextView) convertView.findViewById(R.id.destinations);
            holder.commentText = (TextView) convertView.findViewById(R.id.tvComment);

            // The listener is attached only when the view is created, so one listener serves every
            // vehicle this view later shows.
            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnlineVehicle vehicle = items.get(position);
        // The tag is set before setChecked, because setChecked can fire the listener, which then
        // already sees this row's vehicle and not the one the view held before.
        holder.checkBox.setTag(vehicle);
        holder.checkBox.setChecked(selectedItems.contains(vehicle));
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);

        if (vehicle.getAudited() == 1) {
            holder.verifyImage.setVisibility(View.VISIBLE);
        } else {
            holder.verifyImage.setVisibility(View.GONE);
        }

        // The distance comes from getAxleCount. Zero hides the field, values under 1000 show as
        // metres, and larger ones as whole kilometres by integer division, so 2500 shows as 2.
        int distance = vehicle.getAxleCount();

        long lastLoation = vehicle.getLastLocateTime();
        if (distance == 0) {
            holder.distanceText.setVisibility(View.GONE);
        } else if (distance < 1000) {
            // The formatted locate time is placed in front of the format string itself, and %s is
            // then filled with the distance.
            holder.distanceText.setText(String.format(DateFormats.TIME_HM_MUTABLE.format(
                    new Date(lastLoation)) + " 离我%s米", distance));
            holder.distanceText.setVisibility(View.VISIBLE);
        } else {
            holder.distanceText.setText(String.format(DateFormats.TIME_HM_MUTABLE.format(
                    new Date(lastLoation)) + " 离我%s公里", distance / 1000));
            holder.distanceText.setVisibility(View.VISIBLE);
        }

        holder.plateNumberText.setText(vehicle.getPlateNumber());
        holder.contactText.setText(vehicle.getContact());


        StringBuilder vInfoStringBuilder = new StringBuilder();
        // Each vehicle detail is added only when StringUtils.isNotBlank accepts it. The trailing spaces are trimmed
        // before display. A length of 17.5 adds "17.5米".
        if (StringUtils.isNotBlank(vehicle.getBoxStructure())) {
            vInfoStringBuilder.append(vehicle.getBoxStructure()).append(" ");
        }
        if (StringUtils.isNotBlank(vehicle.getTrailerAxleType())) {
            vInfoStringBuilder.append(vehicle.getTrailerAxleType()).append(" ");
        }
        if (vehicle.getVehicleLength() > 0) {
            vInfoStringBuilder.append(String.format("%s米  ", vehicle.getVehicleLength()));
        }
        holder.vehicleInfoText.setText(vInfoStringBuilder.toString().trim());
        StringBuilder destinationStrBuilder = new StringBuilder();
        String destination = vehicle.getDestinations();
        if (StringUtils.isNotBlank(destination)) {
            // Destinations are comma-separated region ids, and empty pieces are skipped, so "1,,2"
            // resolves two regions. A piece that is not a number makes Long.parseLong throw.
            for (String area : destination.split(",")) {
                if (StringUtils.isNotBlank(area)) {
                    destinationStrBuilder.append(RegionCache.getRegionPath(Long.parseLong(area))).append(" ");
                }
            }
        }

        // Only reservation vehicles show the comment line, and its time is formatted from the last
        // locate time.
        if (vehicle.getStatus().equals(OnlineVehicle.Status.Reservation)) {
            holder.commentText.setVisibility(View.VISIBLE);
            holder.commentText.setText("预约车辆：" + DateFormats.TIME_HM.format(vehicle.getLastLocateTime()) + " " + vehicle.getComment());
        } else {
            holder.commentText.setVisibility(View.GONE);
        }

        // If no destination resolves to text, the row shows "全国" as the expected direction.
        String flowDirection = destinationStrBuilder.toString().trim();
        if (StringUtils.isNotBlank(flowDirection)) {
            holder.destinationsText.setText(String.format("期望流向：%s", flowDirection));
        } else {
            holder.destinationsText.setText("期望流向：全国");
        }

        holder.locationTimeText.setText(String.format("最后定位时间：%s",
                DateFormats.MD_TIME_HM.format(new Date(lastLoation))));

        // The address shows as "在" plus its formatted text. It falls back to the no_address string
        // when the raw address is blank or when formatting leaves nothing.
        if (StringUtils.isNotBlank(vehicle.getLastAddress())) {
            String content = TextCodec.formatAddress(vehicle.getLastAddress());
            if (StringUtils.isNotBlank(content)) {
                holder.contentText.setText("在" + content);
            } else {
                holder.contentText.setText(context.getString(R.string.no_address));
            }
        } else {
            holder.contentText.setText(context.getString(R.string.no_address));
        }

        return convertView;
    }

    static final class ViewHolder {
        private CheckBox checkBox;
        private TextView plateNumberText;
        private TextView contactText;
        private TextView contentText;
        private TextView destinationsText;
        private TextView commentText;
        private TextView locationTimeText;
        private ImageView pictureImage;
        private ImageView verifyImage;
        private TextView distanceText;
        private TextView vehicleInfoText;
    }
}
