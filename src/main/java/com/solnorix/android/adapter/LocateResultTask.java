package com.solnorix.android.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.solnorix.android.model.Payment;
import com.solnorix.android.request.LocateVehicleTask;
import com.solnorix.commons.util.DateFormats;

final class LocateResultTask extends LocateVehicleTask {

  final ConfirmClickListener screen;

  LocateResultTask(ConfirmClickListener screen, Activity activity) {
    super(activity);
    this.screen = screen;
  }

  @Override
  protected final void onSuccess(Object paymentObj) {
    Payment payment = (Payment) paymentObj;
    // The parent handler and the list's finish callback run even when the payment is null.
    super.onSuccess(payment);
    screen.task.menuListener.vehicleList.callback.onFinish();
    // A null payment shows no dialog and leaves the address text as it was.
    if (payment != null) {
      StringBuilder sb = new StringBuilder();
      String time = DateFormats.MD_TIME_HM.format(payment.getPayTime());
      sb.append(time).append(" ");

      String address = payment.getRemark();
      sb.append(address);
      screen.task.menuListener.locationInfo.addressText.setText(sb);
      screen.task.menuListener.locationInfo.addressText.setTextColor(Color.parseColor("#8a8a8a"));
      screen.task.menuListener.vehicleList.titleView.setText("定位成功");
      screen.task.menuListener.vehicleList.messageView.setText(
          "定位时间:" + time + "\n\n该车位置为：" + address);
      screen.task.menuListener.vehicleList.dialog.show();
      screen.task.menuListener.vehicleList.mapButton.setVisibility(View.VISIBLE);
      // The listener keeps this payment so the map opens at the located position.
      screen.task.menuListener.vehicleList.mapButton
          .setOnClickListener(new VehicleDetailsClickListener(this, payment));
    }
  }
}
