/*
 * Opens SendSmsActivity for the vehicle whose id and plate are in the tapped marker's Bundle.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class SendSmsClickListener implements View.OnClickListener {
    final GarageMarkerClickListener owner;

    final Bundle extras;

    SendSmsClickListener(GarageMarkerClickListener owner, Bundle extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity.thisActivity, SendSmsActivity.class);
        long vehicleId = extras.getLong("vehicleId");
        String plateNumber = extras.getString("plateNumber");
        // driverInfo is the id and the plate joined by a comma, so id 42 with plate P gives
        // "42,P"; vehicleId is also sent on its own as a string.
        intent.putExtra("driverInfo", String.valueOf(vehicleId).concat(",").concat(plateNumber));
        intent.putExtra("vehicleId", String.valueOf(vehicleId));
        this.owner.activity.startActivity(intent);
    }
}
