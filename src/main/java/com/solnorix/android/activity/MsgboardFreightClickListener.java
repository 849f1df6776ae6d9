/*
 * Opens MsgboardActivity2 for freight listings. Each click resets the shared FilterStore, sets
 * both the from-city id and the to id to -1, sets the title, then starts the screen with no intent
 * extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.request.params.FilterStore;

final class MsgboardFreightClickListener
        implements android.view.View.OnClickListener
{

    final AnotherConsignorCategoryTabActivity activity;

    MsgboardFreightClickListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Clearing first keeps values from an earlier search out of this one.
        FilterStore.clear();
        FilterStore.setFromCityId(-1L);
        FilterStore.setToId(-1L);
        // This listener differs from MsgboardVehicleClickListener only in the type "C".
        FilterStore.setTitle("C");
        activity.startActivity(new Intent(activity, MsgboardActivity2.class));
    }
}
