/*
 * Starts a route search from TransportationCardActivity. Without a network connection, a click
 * shows a long toast and stops. Otherwise, when validateRegions accepts the chosen regions,
 * SearchResultActivity opens with the departure and destination ids.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.util.NetworkUtils;
import com.evlatia.common.R;

final class TransportationCardClickListener implements android.view.View.OnClickListener {
    final TransportationCardActivity activity;

    TransportationCardClickListener(TransportationCardActivity transportationcardactivity) {
        activity = transportationcardactivity;
    }

    @Override
    public final void onClick(View view) {
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(activity, R.string.err_no_available_networks, Toast.LENGTH_LONG).show();
            return;
        }
        if (TransportationCardActivity.validateRegions(activity)) {
            Intent intent = new Intent(activity, SearchResultActivity.class);
            // A city id above zero is used; otherwise the province id is. For example, start city
            // 0 with province 11 sends 11, while start city 1101 sends 1101. The destination is
            // chosen the same way on the next line.
            long cityId = (activity.startCityId > 0L) ? activity.startCityId : activity.startProvinceId;
            long cityIdDest = (activity.destinationCityId > 0L) ? activity.destinationCityId : activity.destinationProvinceId;
            intent.putExtra("departurePlace", cityId);
            intent.putExtra("destination", cityIdDest);
            activity.startActivity(intent);
        }
    }
}
