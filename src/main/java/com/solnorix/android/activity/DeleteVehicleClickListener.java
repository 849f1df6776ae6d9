/*
 * Asks for confirmation before a vehicle is deleted from VehicleDetailsActivity. A click builds a
 * warning-type two-button dialog with the tips title, the delete message and the no and yes
 * strings as button labels. It gives the dialog a DeleteConfirmCallback, which sends the delete
 * request; this listener sends nothing itself.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

/**
 * 车辆删除监听器
 */
final class DeleteVehicleClickListener implements android.view.View.OnClickListener {
    final VehicleDetailsActivity activity;

    DeleteVehicleClickListener(VehicleDetailsActivity vehicledetailsactivity) {
        activity = vehicledetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        String title = activity.getString(R.string.tips);

        String message = activity.getString(R.string.vehicle_detail_delete);
        TextRecord textrecord = new TextRecord(title, message, DialogConstants.WARNING_TYPE,
                activity.getString(R.string.no), activity.getString(R.string.yes));
        DialogFactory.createDoubleButtonDialog(
                activity, textrecord, new DeleteConfirmCallback(this)).show();
    }
}
