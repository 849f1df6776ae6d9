/*
 * Opens PoiSearchActivity for the list screen's keyword and passes the current location's latitude
 * and longitude as the map centre.
 */
package com.solnorix.commons.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the map of the same search, centred on the current location.
 */
final class PoiSearchMapClickListener implements View.OnClickListener {

    final PoiSearchListActivity activity;

    PoiSearchMapClickListener(PoiSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, PoiSearchActivity.class);
        intent.putExtra("keyword", activity.keyword);
        // location is not null here, because the button is hidden when no address was selected.
        intent.putExtra("latitude", activity.location.getLat());
        intent.putExtra("longitude", activity.location.getLng());
        activity.startActivity(intent);
    }
}
