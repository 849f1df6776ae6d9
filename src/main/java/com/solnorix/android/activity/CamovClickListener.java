/*
 * Starts a call to a vehicle's mobile numbers when the tip's detail button is pressed, taking the
 * vehicle id and the mobiles list from the marker's Bundle and passing one code per mobile.
 */
package com.solnorix.android.activity;

import android.os.Bundle;
import android.view.View;

import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;

import java.util.ArrayList;

final class CamovClickListener implements View.OnClickListener
{
    final GarageMarkerClickListener owner;

    final Bundle extras;

    CamovClickListener(GarageMarkerClickListener owner, Bundle extras) {
        this.owner = owner;
        this.extras = extras;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> codes = new ArrayList<String>();
        ArrayList<String> mobileList = extras.getStringArrayList("mobiles");

        // Each code is the mobile's index as a string, so three mobiles give the codes "0", "1"
        // and "2" in list order.
        for (int i = 0; i < mobileList.size(); i++) {
            codes.add(String.valueOf(i));
        }

        CallHelper.makeCallToMobiles(
                false,
                VehicleTab.CAMOV,
                extras.getLong("vehicleId"),
                mobileList,
                codes,
                owner.activity.thisActivity);
    }

}
