/*
 * Handles a successful location lookup. After the base class runs its own onSucceed, the adapter's
 * onConfirm callback fires. A non-null Payment is then written into the row's location text and
 * into the adapter's dialog, whose map button is wired to open that payment's details. Every view
 * is reached through screen.task.menuListener.
 */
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
  protected final void onSucceed(Payment paymentObj) {
    Payment payment = paymentObj;
    super.onSucceed(payment);
    // The callback fires even when payment is null; only the display steps below depend on it.
    screen.task.menuListener.adapter.callback.onConfirm();
    if (payment != null) {
      StringBuilder sb = new StringBuilder();
      String time = DateFormats.MD_TIME_HM.format(payment.getPayTime());
      sb.append(time).append(" ");

      String address = payment.getRemark();
      sb.append(address);
      screen.task.menuListener.holder.locationView.setText(sb);
      screen.task.menuListener.holder.locationView.setTextColor(Color.parseColor("#8a8a8a"));
      screen.task.menuListener.adapter.titleView.setText("定位成功");
      screen.task.menuListener.adapter.messageView.setText(
          "定位时间:" + time + "\n\n该车位置为：" + address);
      screen.task.menuListener.adapter.dialog.show();
      screen.task.menuListener.adapter.mapButton.setVisibility(View.VISIBLE);
      screen.task.menuListener.adapter.mapButton
          .setOnClickListener(new VehicleDetailsClickListener(this, payment));
    }
  }
}
