/*
 * Toggles whether the shown vehicle is followed. Each click sends the item's bind id under
 * "bindId" and picks the request from activity.attended: AddTrackTask when it is false,
 * CancelTrackTask when it is true. Those tasks change the flag and label only in onSucceed, so a
 * request that does not succeed leaves the state as it was.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class TrackToggleClickListener implements android.view.View.OnClickListener {
    final VehicleDetailsActivity activity;

    TrackToggleClickListener(VehicleDetailsActivity vehicledetailsactivity) {
        activity = vehicledetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("bindId", activity.item.getBindId());
        if (!activity.attended)
            (new AddTrackTask(this, activity)).execute(new RequestParams[] {
                new RequestParams(hashmap)
            });
        else
            (new CancelTrackTask(this, activity)).execute(new RequestParams[] {
                new RequestParams(hashmap)
            });
    }
}
