/*
 * Loads a page of location history into VehicleDetailsActivity. A non-empty result is appended to
 * pendingLocations, the whole accumulated list goes to the adapter, and the hint text invites a
 * map click. On error, or on an empty result when loadMode is 1, the hint is cleared and the
 * no-location text is passed to vehicleList. vehicleList.d() and f() run after every successful
 * response.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

import com.solnorix.android.model.DisplayItem;
import com.solnorix.android.request.LocationHistoryTask;
import com.solnorix.commons.exception.ErrorCode;
import com.evlatia.common.R;

import java.util.List;

final class VehicleDetailsListTask extends LocationHistoryTask {
    final VehicleDetailsActivity activity;
    /**
     * With a value of 1, an empty result shows the no-location text; with any other value, an
     * empty result leaves the list and hint as they are.
     */
    final int loadMode;

    VehicleDetailsListTask(VehicleDetailsActivity vehicledetailsactivity,
            Activity host, int i) {
        super(host);
        activity = vehicledetailsactivity;
        loadMode = i;
    }

    @Override
    protected final void onError(ErrorCode errorcode) {
        super.onError(errorcode);
        activity.locateText.setText("");
        activity.vehicleList.a(activity.getString(R.string.no_locate));
    }

    @Override
    protected final void onSucceed(List<DisplayItem> o) {
        List list = (List) o;
        super.onSucceed(list);
        if (list != null && list.size() > 0) {
            activity.pendingLocations.addAll(list);
            activity.adapter.setLocations(activity.pendingLocations);
            TextView textview = activity.locateText;
            Resources resources = activity.getResources();
            textview.setText(resources.getString(R.string.click_to_map));
            if (!activity.vehicleList.a(list.size(), false))
                activity.vehicleList.c(false);
        }
        if (loadMode == 1 && (list == null || list.size() == 0)) {
            activity.locateText.setText("");
            activity.vehicleList.a(activity.getString(R.string.no_locate));
        }
        activity.vehicleList.d();
        activity.vehicleList.f();
    }
}
