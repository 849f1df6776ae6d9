/*
 * Builds SMS recipient strings from the list activity's selected vehicles and opens
 * SendSmsActivity with them. Each vehicle adds "id,plate|" to driverInfo and "id," to vehicleId,
 * and the trailing separators are then trimmed. With nothing selected it shows a short toast and
 * opens nothing.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.model.OnlineVehicle;

/**
 * 群发短信按钮点击事件。
 */
final class BatchSendSmsClickListener implements View.OnClickListener {

    final OnlineVehicleListActivity activity;

    BatchSendSmsClickListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final int selectedNumber = activity.selectedVehicles.size();
        if (activity.selectedVehicles.isEmpty()) {
            Toast.makeText(activity, "请先选择车辆", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuffer driverInfo = new StringBuffer("");
        StringBuffer vehicleId = new StringBuffer("");
        // For vehicles 1 with plate A and 2 with plate B, the loop yields "1,A|2,B|" and "1,2,"
        // before trimming.
        for (final OnlineVehicle lv : activity.selectedVehicles) {
            driverInfo.append(lv.getVehicleId()).append(",").append(lv.getPlateNumber())
                    .append("|");
            vehicleId.append(lv.getVehicleId()).append(",");
        }
        // When StringUtils.isNotBlank accepts driverInfo, the last character of both strings is dropped, giving
        // "1,A|2,B" and "1,2".
        if (StringUtils.isNotBlank(driverInfo.toString())) {
            vehicleId = vehicleId.delete(vehicleId.length() - 1, vehicleId.length());
            driverInfo = driverInfo.delete(driverInfo.length() - 1, driverInfo.length());
        }
        // SendSmsActivity is started without a result request, so the list activity is not told
        // whether the messages were sent.
        final Intent intent = new Intent(activity, SendSmsActivity.class);
        intent.putExtra("driverInfo", driverInfo.toString());
        intent.putExtra("vehicleId", vehicleId.toString());
        activity.startActivity(intent);
    }
}
