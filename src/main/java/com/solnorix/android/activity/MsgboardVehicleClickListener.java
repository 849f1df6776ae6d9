/*
 * Opens MsgboardActivity2 after resetting the shared FilterStore and setting it to type "V" with
 * no origin or destination chosen.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.request.params.FilterStore;

final class MsgboardVehicleClickListener
        implements android.view.View.OnClickListener
{

    final AnotherConsignorCategoryTabActivity activity;

    MsgboardVehicleClickListener(AnotherConsignorCategoryTabActivity anotherconsignorcategorytabactivity)
    {
        activity = anotherconsignorcategorytabactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Drops any conditions left over from an earlier search before the new ones are set.
        FilterStore.clear();
        // -1 is the same no-city value that the template save writes when no origin is picked.
        FilterStore.setFromCityId(-1L);
        FilterStore.setToId(-1L);
        // This listener differs from MsgboardFreightClickListener only in the type "V".
        FilterStore.setTitle("V");
        activity.startActivity(new Intent(activity, MsgboardActivity2.class));
    }
}
