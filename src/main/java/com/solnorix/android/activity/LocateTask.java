/*
 * Carries out the vehicle locate confirmed in LocateConfirmClickListener and shows the outcome on
 * VehicleDetailsActivity, which it reaches through listener.task.activity. A non-null Payment
 * result is added to the activity's latest locations. Its pay time and remark are shown in the
 * activity dialog as the locate time and the position. The map button then becomes visible, bound
 * to a ShowMapClickListener for this result. A null result changes nothing.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solnorix.android.model.Payment;
import com.solnorix.android.request.LocateVehicleTask;
import com.solnorix.commons.util.DateFormats;

/**
 * 定位汽车
 */
final class LocateTask extends LocateVehicleTask {
    final LocateConfirmClickListener listener;

    LocateTask(LocateConfirmClickListener confirmListener,
            Activity host) {
        super(host);
        listener = confirmListener;
    }

    @Override
    protected final void onSucceed(Payment o) {
        Payment payment = o;
        super.onSucceed(payment);
        if (payment != null) {
            listener.task.activity.addLatestLocation(payment);
            StringBuilder stringbuilder = new StringBuilder();
            String locateTime = DateFormats.MD_TIME_HM.format(payment.getPayTime());
            stringbuilder.append(locateTime).append(" ");
            String position = payment.getRemark();
            stringbuilder.append(position);
            listener.task.activity.dialogTitle.setText("定位成功");
            TextView textview = listener.task.activity.dialogMessage;
            StringBuilder stringbuilder1 = new StringBuilder();
            String timeLine = (new StringBuilder()).append("定位时间:").append(locateTime).toString();
            String timeLines = stringbuilder1.append(timeLine).append("\n\n").toString();
            String positionLine = (new StringBuilder()).append("该车位置为：").append(position).toString();
            // The message is the time line, two newlines, then the position line, so the dialog
            // shows them with a blank line between.
            String message = timeLines + positionLine;
            textview.setText(message);
            listener.task.activity.dialog.show();
            listener.task.activity.mapButton.setVisibility(View.VISIBLE);
            // A new listener is made for each success so the map opens this exact result;
            // setOnClickListener replaces any earlier one.
            listener.task.activity.mapButton.setOnClickListener(new ShowMapClickListener(this, payment));
        }
    }
}
