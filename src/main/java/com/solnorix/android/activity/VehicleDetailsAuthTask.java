/*
 * After the authorization SMS request succeeds, reuses the VehicleDetailsActivity dialog to say
 * that the driver has been sent a location-authorization message and must reply 'Y'. The map
 * button is hidden because this dialog shows no location.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.request.OpenAgpsTask;

/**
 * 发送授权短信
 */
final class VehicleDetailsAuthTask extends OpenAgpsTask {
    final VehicleDetailsActivity activity;

    VehicleDetailsAuthTask(VehicleDetailsActivity vehicledetailsactivity,
            Activity host) {
        super(host);
        activity = vehicledetailsactivity;
    }

    @Override
    protected final void onSucceed(Void o) {
        super.onSucceed(o);
        activity.mapButton.setVisibility(View.GONE);
        activity.dialogTitle.setText("确认信息");
        activity.dialogMessage.setText("定位授权短信已经发送到司机手机上，请通知司机回复定位授权短信:'Y'。回复后，您将可以通过平台实时获取司机的地理位置信息。");
        activity.dialog.show();
    }
}
